package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.coreshims.ViewCompatShims

/** Compose ui's ViewCompatShims under a readable name: the view's content capture session, or null. */
object ContentCaptureHelper {
    @JvmStatic
    fun getContentCaptureSession(view: View): ContentCaptureSession? =
        ViewCompatShims.getContentCaptureSession(view)?.toContentCaptureSession()
}
