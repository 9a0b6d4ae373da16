package app.units.pack

/** Compose's Velocity(x, y) as its packed Long (x in the high 32 bits, y in the low). */
object VelocityPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
