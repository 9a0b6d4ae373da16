package e5

/** Compose ui-unit IntOffset in its boxed form under its R8 name; a is the packed value. */
class j_2(@JvmField val a: Long)
