package bc

/** Coil's ImageRequest under its R8 name. */
typealias k = coil.request.ImageRequest
