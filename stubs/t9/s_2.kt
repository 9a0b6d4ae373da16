package t9

/** A library view helper under its R8 name: s() refreshes it. */
fun interface s_2 {
    fun s()
}
