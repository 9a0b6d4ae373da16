package p2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Material 3's bottom-sheet coroutine under its R8 name; kind 6 is the sheet's expand action (app.chat3.ChatTask kind 4). */
class e5_2(
    private val state: SheetState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.expand()
    }
}
