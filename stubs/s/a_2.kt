package s

/** arch-core Function under its R8 name. */
interface a_2 {
    fun apply_2(input1: Any?): Any?
}
