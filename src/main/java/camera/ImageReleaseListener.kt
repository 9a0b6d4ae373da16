package camera

import android.media.ImageWriter

/** Told when an image writer has released an image. */
fun interface ImageReleaseListener {
    fun onImageReleased(writer: ImageWriter)
}
