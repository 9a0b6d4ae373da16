package app.chat.pinned

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Compose foundation's TapGestureDetectorKt under its R8 name. */
object n3_2 {
    /**
     * detectTapGestures$default(scope, onDoubleTap, onLongPress, onTap, continuation, mask): a null
     * callback is the default (none); onPress is always the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(scope: PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, completion: Continuation<Any?>, mask: Int): Any? =
        suspend {
            scope.detectTapGestures(
                onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
                onLongPress = onLongPress as ((Offset) -> Unit)?,
                onTap = onTap as ((Offset) -> Unit)?,
            )
        }.startCoroutineUninterceptedOrReturn(completion)
}
