package pl

/** kotlin.Pair: s is first, X is second. */
data class j_2<out A, out B>(@JvmField val s: A, @JvmField val X: B) : java.io.Serializable {
    override fun toString() = "($s, $X)"
}
