package app.size

/** One side of an image request's size (Coil's size code, as app.size names it): the source's own size, or pixels. */
sealed interface Dimension {
    /** A side of px pixels. */
    data class Pixels(val px: Int) : Dimension

    /** The side the source image has. */
    data object Original : Dimension
}

/** Dimension.Pixels. */
typealias Pixels = Dimension.Pixels

/** Coil's Scale (FILL, FIT). */
typealias Scale = coil.size.Scale

/**
 * Coil's SizeResolver for app.size.Size2: gives the size an image request is loaded at (getSize, or
 * awaitLoad as some resolvers name it; each is the other's default).
 */
interface Converters {
    suspend fun getSize(): Size2 = awaitLoad() as Size2

    suspend fun awaitLoad(): Any? = getSize()
}
