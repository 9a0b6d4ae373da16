package w7

/** Kind 5: CameraX's AsyncFunction over a function: hands the value to [target]. */
class b_2(val kind: Int, val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (target as (Any?) -> Any?)(value)
}
