package p2

/** Material's ripple-alpha provider (a function of no arguments): a gives the RippleAlpha. */
fun interface j3_2 {
    fun a(): Any?
}
