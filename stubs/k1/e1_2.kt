package k1

/** A frame callback merged by kind; kind 0 only waits for the frame (ignores its time). */
class e1_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(frameTime: Any?): Any? = when (kind) {
        0 -> Unit
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
