package app.support

/** A function that drops its input: the combined futures' results are not needed, only their end. */
class ResultDiscarder(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
