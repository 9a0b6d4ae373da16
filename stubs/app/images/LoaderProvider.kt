package app.images

import coil.ImageLoader
import coil.ImageLoaderFactory

/** Coil's ImageLoaderFactory; createImageLoader is newImageLoader. */
interface LoaderProvider : ImageLoaderFactory {
    fun createImageLoader(): Loader

    override fun newImageLoader(): ImageLoader = createImageLoader()
}
