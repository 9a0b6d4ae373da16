package transform

/** Coil's Transformation. */
typealias d_2 = coil.transform.Transformation
