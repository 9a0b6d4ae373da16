package scrollcapture

import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.ui.unit.IntRect

/**
 * Stand-in for Compose's scroll capture callback (internal): draws the requested part of view into the
 * session's surface and answers the part drawn.
 */
class ScrollCaptureHandler(private val view: View) {
    suspend fun captureImage(session: ScrollCaptureSession, bounds: IntRect): IntRect {
        val canvas = session.surface.lockHardwareCanvas()
        try {
            canvas.translate(-bounds.left.toFloat(), -bounds.top.toFloat())
            view.draw(canvas)
        } finally {
            session.surface.unlockCanvasAndPost(canvas)
        }
        return bounds
    }
}
