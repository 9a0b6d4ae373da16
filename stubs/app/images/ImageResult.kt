package app.images

/** Coil's ImageResult. */
typealias ImageResult = coil.request.ImageResult
