package f2

/** Foundation's text context menu data provider (Compose 1.8): data() is the menu's current data. */
fun interface d_2 {
    fun data(): b2.c_2
}
