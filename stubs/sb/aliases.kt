package sb

/** Coil AsyncImagePainter.State.Loading. */
typealias i_2 = coil.compose.AsyncImagePainter.State.Loading
/** Coil AsyncImagePainter.State.Success. */
typealias g_2 = coil.compose.AsyncImagePainter.State.Success
/** Coil AsyncImagePainter.State.Error. */
typealias e_2 = coil.compose.AsyncImagePainter.State.Error
