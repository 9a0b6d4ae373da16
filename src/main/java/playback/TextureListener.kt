package playback

import android.view.Surface

/** A listener whose host is given each new video surface. */
class TextureListener(val host: Host) {
    fun interface Host {
        fun setSurfaceTexture(surface: Surface)
    }
}
