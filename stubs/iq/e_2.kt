package iq

/** Placement blocks merged by kind; kind 29 is the core text field's, which places nothing. */
class e_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = when (kind) {
        29 -> Unit
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
