package d5

/** Compose ui-text TextAlign in its boxed form under its R8 name; a is the value (3 = Center). */
class k(@JvmField val a: Int)
