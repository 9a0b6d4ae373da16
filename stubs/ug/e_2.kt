package ug

/** RxJava Function under its R8 name. */
interface e_2 {
    fun apply_2(o: Any?): Any?
}
