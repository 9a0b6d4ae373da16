package p2

/** A Material 3 node that redraws by R0 when its active flag u0 changes. */
abstract class c4_2 {
    @JvmField var u0: Boolean = false

    abstract fun R0()
}
