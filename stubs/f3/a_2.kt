package f3

/** withFrameMillis's frame callback: kind 1 hands the frame time in milliseconds to onFrame. */
@Suppress("UNCHECKED_CAST")
class a_2(private val kind: Int, private val onFrame: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = when (kind) {
        1 -> (onFrame as (Any?) -> Any?)(frameTimeNanos / 1_000_000L)
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
