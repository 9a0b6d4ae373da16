package dimension

/** Coil's Dimension (one side of a request size: pixels or undefined). */
typealias Dimension = coil.size.Dimension
