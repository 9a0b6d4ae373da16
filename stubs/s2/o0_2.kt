package s2

/**
 * Material 3's TimePickerTokens under its R8 name (Dp values as floats): b the clock dial's size, e the selector's
 * centre, g its handle and h the width of its track.
 */
object o0_2 {
    @JvmField val b = 256f
    @JvmField val e = 8f
    @JvmField val g = 48f
    @JvmField val h = 2f
}
