package s0

/** An entry of s0.p_2 under its R8 name: b() releases it. */
fun interface k {
    fun b()
}
