package rb

/** Coil ImageLoader. */
typealias g_2 = coil.ImageLoader
