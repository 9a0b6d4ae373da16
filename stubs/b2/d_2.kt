package b2

/** Foundation's text context menu item (Compose 1.8, newer than the Compose served; nothing makes one): b is its label. */
interface d_2 {
    val b: String
}
