package e5


/** Compose ui-unit Velocity statics under its R8 name, on the packed value: f times, b x, c y. */
object q_2 {
    @JvmStatic fun f(factor: Float, velocity: Long): Long = pack(b(velocity) * factor, c(velocity) * factor)
    @JvmStatic fun b(velocity: Long): Float = java.lang.Float.intBitsToFloat((velocity shr 32).toInt())
    @JvmStatic fun c(velocity: Long): Float = java.lang.Float.intBitsToFloat(velocity.toInt())

    private fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}
