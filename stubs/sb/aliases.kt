package sb

/** Coil AsyncImagePainter. */
typealias k = coil.compose.AsyncImagePainter
/** Coil AsyncImagePainter.State.Success. */
typealias g_2 = coil.compose.AsyncImagePainter.State.Success
/** Coil AsyncImagePainter.State.Error. */
typealias e_2 = coil.compose.AsyncImagePainter.State.Error
