package wi

/** Map marker under its R8 name: o is its position. */
interface j_2 {
    fun o(): td.b_2
}
