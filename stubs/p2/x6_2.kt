package p2

/** Material 3's RadioButton constants under their R8 name (Dp as a float): c the stroke width. */
object x6_2 {
    @JvmField val c = 2f
}
