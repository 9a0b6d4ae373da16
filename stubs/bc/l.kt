package bc

/** Coil's ImageResult. */
typealias l = coil.request.ImageResult
