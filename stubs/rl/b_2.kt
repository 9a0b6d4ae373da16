package rl

/**
 * Kotlin stdlib ListBuilder under its R8 name (internal to the stdlib): a list filled, then handed out.
 * Y marks it built (read-only), X is its length, g() checks that it may still change, Z is the empty one.
 */
class b_2<E>(initialCapacity: Int = 10) : ArrayList<E>(initialCapacity) {
    @JvmField var Y = false
    val X: Int get() = size

    fun g() {
        if (Y) throw UnsupportedOperationException()
    }

    companion object {
        @JvmField val Z = b_2<Nothing>(0).also { it.Y = true }
    }
}
