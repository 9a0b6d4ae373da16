package app.pointer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * A participant's video: a renderer made on the shared EGL context shows the stream's first video
 * track; a tap calls [onClick]. Leaving the composition detaches the track and releases the renderer.
 */
@Composable
fun VideoStreamRender(stream: MediaStream, eglContext: EglBase?, onClick: () -> Any?) {
    AndroidView(
        factory = { context ->
            SurfaceViewRenderer(context).apply {
                init(eglContext?.eglBaseContext, null)
                setEnableHardwareScaler(true)
                setMirror(false)
                stream.videoTracks.firstOrNull()?.addSink(this)
            }
        },
        modifier = Modifier.fillMaxSize().clickable { onClick() },
        onRelease = { renderer ->
            stream.videoTracks.firstOrNull()?.removeSink(renderer)
            renderer.release()
        }
    )
}

/** Shows [track] in an existing [renderer]; the track is detached and the renderer released on leaving. */
@Composable
fun VideoTrackRender(renderer: SurfaceViewRenderer, track: VideoTrack?) {
    DisposableEffect(renderer) {
        onDispose { renderer.release() }
    }
    DisposableEffect(track, renderer) {
        track?.addSink(renderer)
        onDispose {
            track?.removeSink(renderer)
        }
    }
    AndroidView(factory = { renderer }, modifier = Modifier.fillMaxSize())
}

/** The video composables for callers that pass the Composer and flags themselves. */
object VideoRenderer {

    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun StreamView(stream: MediaStream, eglBase: EglBase?, onClick: () -> Any?, composer: Composer, changed: Int) =
        draw(composer) { VideoStreamRender(stream, eglBase, onClick) }

    @JvmStatic
    fun TrackView(renderer: SurfaceViewRenderer, eglBase: EglBase?, track: VideoTrack?, composer: Composer, changed: Int) =
        draw(composer) { VideoTrackRender(renderer, track) }
}
