package k1

/**
 * One-argument lambdas merged by kind: kind 0 a frame callback that only waits for the frame (ignores its time);
 * 11 a lazy list key, the item itself (k1.b_2 case 4);
 * 18 and 19 the chats list's sort keys (SuspendTask kind 22): favourites first, then the latest activity first.
 */
class e1_2(private val kind: Int) : (Any?) -> Any {
    override fun invoke(frameTime: Any?): Any = when (kind) {
        0 -> Unit
        11 -> frameTime!!
        18 -> !(frameTime as chats.ConversationItem).isFavorite
        19 -> -(frameTime as chats.ConversationItem).lastActivity
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
