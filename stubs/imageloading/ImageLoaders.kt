package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** Coil's shared image loader (Coil.imageLoader). */
object ImageLoaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}

/** Coil's image loader, whose enqueue runs a request. */
typealias DefaultImageLoader = ImageLoader
