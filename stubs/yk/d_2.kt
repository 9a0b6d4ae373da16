package yk

/** RxJava Predicate under its R8 name. */
interface d_2 {
    fun test(`object`: Any?): Boolean
}
