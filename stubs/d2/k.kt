package d2

/** Foundation's text context menu: a_3 is the default menu content (stand-in: empty, see f2.c_2). */
object k {
    @JvmField val a_3 = b3.j_2({ _: androidx.compose.runtime.Composer, _: Int -> }, false, 1)
}
