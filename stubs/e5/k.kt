package e5

/** Compose ui-unit IntRect under its R8 name: a left, b top, c right, d bottom. */
class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
