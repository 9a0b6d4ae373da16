package rg

/** Material's end-icon delegate under its R8 name: s(visible) animates the icon. */
fun interface d_2 {
    fun s(visible: Boolean)
}
