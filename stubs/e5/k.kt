package e5

/** Compose ui-unit IntRect under its R8 name: a left, b top, c right, d bottom; d() the width, b() the height. */
class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    fun d(): Int = c - a

    fun b(): Int = d - b
}
