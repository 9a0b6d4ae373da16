package yk

/** RxJava Consumer under its R8 name. */
interface b_2 {
    fun accept(value: Any?)
}
