package k1

/** A frame callback merged by kind; kind 0 only waits for the frame (ignores its time); kind 11 is a lazy list key, the item itself. */
class e1_2(private val kind: Int) : (Any?) -> Any {
    override fun invoke(frameTime: Any?): Any = when (kind) {
        0 -> Unit
        11 -> frameTime!!
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
