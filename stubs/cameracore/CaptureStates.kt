package cameracore

/** CameraX's CameraCaptureMetaData.AfState (stand-in: CameraX is not served). */
enum class FocusState { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }

/** CameraX's CameraCaptureMetaData.AeState. */
enum class ExposureState { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }

/** CameraX's CameraCaptureMetaData.AwbState. */
enum class WhiteBalanceState { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }

/** CameraX's CameraCaptureResult: the 3A states of the capture a frame came from. */
interface CameraCaptureResult {
    fun getAfState(): FocusState
    fun getAeState(): ExposureState
    fun getAwbState(): WhiteBalanceState
}
