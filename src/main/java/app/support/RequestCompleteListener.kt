/*
 * Bridges camera capture callbacks to a future: whichever of start, failure or abort comes first
 * completes it with null, and later callbacks do nothing.
 */
package app.support

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** A capture callback whose [future] completes when its request starts, fails or is aborted. */
class RequestCompleteListener(@JvmField val kind: Int) : CameraCaptureSession.CaptureCallback() {

    /**
     * Declared before future so that its null initializer runs first; getFuture calls the lambda
     * at once and stores the completer here.
     */
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    /**
     * The returned string only labels the future for debugging.
     */
    @JvmField
    val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer ->
        this.completer = completer
        "RequestCompleteListener[$this]"
    }

    private fun complete() {
        completer?.set(null)
        // Later callbacks for this request find no completer.
        completer = null
    }

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) = complete()

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) = complete()

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) = complete()
}
