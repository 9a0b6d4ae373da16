package m1

/** Compose foundation's scroll scope of a scrolling logic (internal there) under its R8 name: a(source, delta) scrolls by a packed Offset and returns what was used. */
fun interface b3_2 {
    fun a(source: Int, delta: Long): Long
}
