package scaling

/** Coil's Dimension.Pixels. */
typealias PixelSize = app.size.Pixels
