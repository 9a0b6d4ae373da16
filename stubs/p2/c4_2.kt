package p2

/** A Material 3 node that redraws by R0 when its active flag u0 changes; x0 animates its colour (a boxed o3.r_2). */
abstract class c4_2 {
    @JvmField var u0: Boolean = false

    @JvmField var x0: i1.c_2? = null

    abstract fun R0()
}
