package k1

/** The pending work of a k1.f1_2 node: d runs it. */
fun interface r1_2 {
    fun d()
}
