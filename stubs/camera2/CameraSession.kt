package camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import java.util.concurrent.CopyOnWriteArrayList

/** CameraX's Camera2 camera control under an invented name: holds the capture result listeners. */
class CameraSession {
    @JvmField
    val callbacks: MutableList<CaptureListener> = CopyOnWriteArrayList()

    fun addCallback(listener: CaptureListener) {
        callbacks.add(listener)
    }
}

/** CameraX's capture result listener under an invented name. */
open class CaptureListener

/** CameraX's ComboSessionCaptureCallback under an invented name: hands each event to every callback. */
class ComboCaptureCallback(callbacks: List<CameraCaptureSession.CaptureCallback?>) : CameraCaptureSession.CaptureCallback() {
    /**
     * Unlike CameraX's ComboSessionCaptureCallback, this stub does not override
     * onCaptureBufferLost, so a lost buffer is passed to none of the callbacks.
     */
    private val callbacks = callbacks.filterNotNull()

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) =
        callbacks.forEach { it.onCaptureStarted(session, request, timestamp, frameNumber) }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
        callbacks.forEach { it.onCaptureProgressed(session, request, partialResult) }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) =
        callbacks.forEach { it.onCaptureCompleted(session, request, result) }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) =
        callbacks.forEach { it.onCaptureFailed(session, request, failure) }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) =
        callbacks.forEach { it.onCaptureSequenceCompleted(session, sequenceId, frameNumber) }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) =
        callbacks.forEach { it.onCaptureSequenceAborted(session, sequenceId) }
}
