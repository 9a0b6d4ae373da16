package app.chat.pinned

import kotlin.coroutines.Continuation

/**
 * Compose foundation's scroll-by semantics coroutine of a ScrollableNode (its private lambda, launched by the node's
 * scrollBy action) under its R8 name: built by reflection over the library's own lambda class and invoked as it.
 */
class w2_2(node: Any, x: Float, y: Float, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val real = constructor.newInstance(node, x, y, completion) as Function2<Any?, Any?, Any?>

    override fun invoke(scope: Any?, continuation: Any?): Any? = real.invoke(scope, continuation)

    private companion object {
        val constructor by lazy {
            Class.forName("androidx.compose.foundation.gestures.ScrollableNode\$setScrollSemanticsActions\$1\$1")
                .declaredConstructors.single().apply { isAccessible = true }
        }
    }
}
