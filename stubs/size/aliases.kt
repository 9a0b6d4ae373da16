package size

/** Coil's Dimension.Pixels (a side of px pixels). */
typealias PixelSize = coil.size.Dimension.Pixels

/** Coil's Scale (FILL, FIT). */
typealias Scale = coil.size.Scale
