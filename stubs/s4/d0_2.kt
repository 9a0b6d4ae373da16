package s4

/** A library lambda with no captured values; [kind] picks its body. */
class d0_2(@JvmField val kind: Int)
