package androidx.lifecycle

import kotlin.coroutines.Continuation

/**
 * Suspend actions merged by kind. Kind 10 is the voice recorder's action on each recording state
 * (b_2 kind 4), which nothing in the tree describes: it is not written, and nothing starts b_2 kind 4.
 */
@Suppress("UNUSED_PARAMETER")
class c_2(private val kind: Int, private val target: Any?, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?): Unit = throw IllegalStateException("kind $kind is not written")
}
