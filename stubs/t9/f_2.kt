package t9

/** A library view helper under its R8 name: d(animate) updates it. */
fun interface f_2 {
    fun d(animate: Boolean)
}
