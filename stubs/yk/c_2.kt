package yk

/** A library Function under its R8 name: apply_2 maps its input. */
interface c_2 {
    fun apply_2(input: Any?): Any?
}
