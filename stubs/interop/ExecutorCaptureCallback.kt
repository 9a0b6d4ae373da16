package interop

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import java.util.concurrent.Executor

/**
 * CameraX's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper under an invented name
 * (stand-in: camera-camera2 is not served): hands each capture event to [callback] on [executor].
 */
class ExecutorCaptureCallback(
    private val executor: Executor?,
    private val callback: CameraCaptureSession.CaptureCallback?,
) : CameraCaptureSession.CaptureCallback() {
    private fun post(event: CameraCaptureSession.CaptureCallback.() -> Unit) {
        // When the callback is null, every event is silently dropped. CameraX's wrapper takes a
        // non-null callback and always posts each event to it on the executor.
        val target = callback ?: return
        executor!!.execute { target.event() }
    }

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) =
        post { onCaptureStarted(session, request, timestamp, frameNumber) }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
        post { onCaptureProgressed(session, request, partialResult) }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) =
        post { onCaptureCompleted(session, request, result) }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) =
        post { onCaptureFailed(session, request, failure) }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) =
        post { onCaptureSequenceCompleted(session, sequenceId, frameNumber) }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) =
        post { onCaptureSequenceAborted(session, sequenceId) }

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) =
        post { onCaptureBufferLost(session, request, target, frameNumber) }
}
