package m1

/** Compose foundation's DragEvent.DragDelta under its R8 name: [a] the delta, a packed Offset; [b] whether it is reversed. */
class p0_2(@JvmField val a: Long, @JvmField val b: Boolean) : b0_2()
