package k1

/** A click lambda under its R8 name; kinds 3 (a mail folder row), 17 and 18 (a task filter option) hand [second] to the callback [first]. */
class l0_2(private val kind: Int, private val first: Any?, private val second: Any?) : dm.a_2 {
    override fun a(): Any? = when (kind) {
        3, 17, 18 -> (first as (Any?) -> Any?).invoke(second)
        else -> throw IllegalArgumentException("l0_2 kind $kind")
    }
}
