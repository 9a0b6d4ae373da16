package e5


/** Compose ui-unit DpSize statics under its R8 name: a height, b width, of the packed size. */
object h_2 {
    @JvmStatic fun a(size: Long): Float = java.lang.Float.intBitsToFloat(size.toInt())
    @JvmStatic fun b(size: Long): Float = java.lang.Float.intBitsToFloat((size shr 32).toInt())
}
