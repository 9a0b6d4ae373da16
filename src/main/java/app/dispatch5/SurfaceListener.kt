package app.dispatch5

import android.graphics.SurfaceTexture

/** Told of each new camera frame. */
fun interface SurfaceListener {
    fun onFrame(texture: SurfaceTexture)
}
