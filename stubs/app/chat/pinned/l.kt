package app.chat.pinned

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Compose foundation's detectTransformGestures block (pan and zoom not locked) under its R8 name: the callback it reports to. */
class o3_2(@JvmField val onGesture: dm.e_2, @Suppress("UNUSED_PARAMETER") completion: Any?)

/** Compose foundation's ForEachGestureKt under its R8 name. */
object l {
    /**
     * awaitEachGesture(scope, block) for a transform block: Compose's detectTransformGestures, its
     * centroid and pan handed on as packed offsets (n3.a_2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(scope: PointerInputScope, block: o3_2, completion: Continuation<*>): Any? =
        suspend {
            scope.detectTransformGestures { centroid, pan, zoom, rotation ->
                block.onGesture.e(
                    n3.a_2(n3.a_2.a(centroid.x, centroid.y, 1)), n3.a_2(n3.a_2.a(pan.x, pan.y, 1)), zoom, rotation,
                )
            }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
