package sizing

/** Coil's Dimension. */
typealias SizeValue = app.size.Dimension
