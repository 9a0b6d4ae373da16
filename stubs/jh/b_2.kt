package jh

/** Kind 8: CameraX's Function over a function: hands the value to [target]. */
class b_2(val kind: Int, val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (target as (Any?) -> Any?)(value)
}
