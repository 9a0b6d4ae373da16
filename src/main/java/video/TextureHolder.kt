package video

import android.graphics.SurfaceTexture
import android.view.Surface
import playback.TextureListener
import java.util.concurrent.CopyOnWriteArrayList

/** The current video texture and its surface, and the listeners that draw into it. */
class TextureHolder {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<TextureListener>()
}
