package app.images

/** Coil's ImageLoader. */
typealias Loader = coil.ImageLoader
