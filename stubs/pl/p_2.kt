package pl

/** kotlin.Triple. */
data class p_2<out A, out B, out C>(val first: A, val second: B, val third: C) : java.io.Serializable {
    override fun toString() = "($first, $second, $third)"
}
