package checks

/** A check on a chain's value; kind 16 (the only one used) tells whether a value came. */
class CheckFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value != null
}
