package j8

import java.util.ArrayDeque

/** EventBus's PendingPostQueue (package-private in the library): posts waiting for delivery. */
class DialogOptions(private val kind: Int, flag: Boolean) {
    private val posts = ArrayDeque<Any>()

    @Synchronized
    fun push(post: Any) {
        posts.addLast(post)
    }

    @Synchronized
    fun pollPending(): Any? = posts.pollFirst()
}
