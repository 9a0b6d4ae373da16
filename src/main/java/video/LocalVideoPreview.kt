/*
 * Shows the local camera picture as a fixed 120 by 160 dp tile, callable from code outside Compose
 * through show. show wraps the composable Preview in a lambda and runs it with the caller's
 * composer. Preview picks either a WebRTC SurfaceViewRenderer fed by the local track or a text
 * tile. The renderer is attached to the track when its view is created and detached when it is
 * released.
 */
package video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import callbacks.Action
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * This device's own picture: the local track drawn in a renderer while the camera sends, else a
 * "camera off" tile. A tap runs onClick.
 */
object LocalVideoPreview {
    @JvmStatic
    fun show(eglBaseContext: EglBase.Context, localTrack: VideoTrack?, videoEnabled: Boolean, onClick: Action, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Preview(eglBaseContext, localTrack, videoEnabled, onClick) }
        // A @Composable lambda takes the composer and a changed mask as extra arguments, so this
        // cast lets it run on the caller's composer; the mask given is the constant 1, not
        // changed.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun Preview(eglBaseContext: EglBase.Context, localTrack: VideoTrack?, videoEnabled: Boolean, onClick: Action) {
        Box(
            Modifier.size(120.dp, 160.dp).background(Color(0xFF3C4043)).clickable { onClick.run() },
            contentAlignment = Alignment.Center,
        ) {
            // Both checks are needed: with video enabled but no track, the text tile is shown.
            if (videoEnabled && localTrack != null) {
                // factory runs once when the view is created, so the track captured here is the
                // one that receives the sink, and onRelease undoes exactly that registration.
                AndroidView(factory = { context ->
                    SurfaceViewRenderer(context).also { renderer ->
                        renderer.init(eglBaseContext, null)
                        // Drawn mirrored left to right, as a self-view.
                        renderer.setMirror(true)
                        // The sink must be removed before renderer.release(), as onRelease does,
                        // so the track does not keep writing into a released renderer.
                        localTrack.addSink(renderer)
                    }
                }, onRelease = { renderer ->
                    localTrack.removeSink(renderer)
                    renderer.release()
                })
            } else {
                // A fixed string rather than a string resource, so this label does not follow the
                // app's locale.
                Text("Камера выключена", color = Color.White)
            }
        }
    }
}
