package s2

/** Material 3's RadioButtonTokens under its R8 name (Dp values as floats): c the icon size. */
object d0_2 {
    @JvmField val c = 20f
}
