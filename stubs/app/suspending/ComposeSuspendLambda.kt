package app.suspending

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/** Foundation's kinded gesture blocks (stand-in): no kind is written, starting one throws (nothing builds them). */
class ComposeSuspendLambda(private val kind: Int, private val target: Any?, completion: Continuation<*>?) :
    suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope): Unit = throw IllegalStateException("ComposeSuspendLambda kind $kind is not written")
}
