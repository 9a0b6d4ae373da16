package app.dispatch4

/** Merged top-level functions under their R8 name (as k0.k): x is Int.sp (packed TextUnit), a0 a list's copy (Coil's toImmutableList). */
object k {
    @JvmStatic
    fun x(value: Int): Long = k0.k.x(value)

    @JvmStatic
    fun <T> a0(list: List<T>): List<T> = list.toList()
}
