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

/** The same states under the names the camera result code uses. */
typealias AfState = FocusState
typealias AeState = ExposureState
typealias AwbState = WhiteBalanceState

/** CameraX's TagBundle: the same class as cameraimpl.TagMap. */
typealias TagBundle = cameraimpl.TagMap

/**
 * CameraX's CameraInternal.State under an invented name, in the order the camera state machine
 * reads it by ordinal.
 */
enum class InternalState { RELEASED, RELEASING, CLOSED, PENDING_OPEN, CLOSING, OPENING, OPEN, CONFIGURED }

/** CameraX's CameraStateRegistry.CameraRegistration: the last state a camera reported. */
class CameraRegistration(@JvmField var state: InternalState?)

/** CameraX's CameraStateRegistry: each camera's registration, read and changed under [lock]. */
class CameraRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val cameras: MutableMap<Any, CameraRegistration> = HashMap()
}

/**
 * CameraX's CameraCaptureResult under an invented name: the 3A and flash states, timestamp and
 * tags of one capture, and the EXIF data it gives an image.
 */
interface CaptureResultSource {
    fun afState(): AfState

    fun aeState(): AeState

    fun awbState(): AwbState

    /** 1 unknown, 2 unavailable, 3 ready, 4 fired. */
    fun flashState(): Int

    fun timestamp(): Long

    fun tagBundle(): TagBundle?

    fun captureResult(): android.hardware.camera2.CaptureResult? = null

    fun populateExif(exif: camerautil.ExifBuilder) {
        exif.setFlashState(flashState())
    }
}
