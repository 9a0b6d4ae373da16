package ec

/** Coil's CircleCropTransformation under its R8 name. */
typealias a_2 = coil.transform.CircleCropTransformation
