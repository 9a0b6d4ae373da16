package p7

/** A bottom-sheet drag callback under its R8 name: when c.s (hideable) is set, a.s settles (m0) to a state. */
class b_2(@JvmField val a: Host, @JvmField val c: Flags) {
    class Flags(@JvmField var s: Boolean)
    class Host(@JvmField val s: Sheet)
    /** The sheet's setStateInternal(state, animate). */
    fun interface Sheet {
        fun m0(state: Int, animate: Boolean)
    }
}
