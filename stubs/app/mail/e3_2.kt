package app.mail

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.focus.FocusState
import app.compose.content.ka_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Material 3 tooltip's focus reaction under an R8 name (kind 17): shows the tooltip [state] while focused, else dismisses it. */
@OptIn(ExperimentalMaterial3Api::class)
class e3_2(
    private val focus: FocusState,
    private val state: ka_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focus.isFocused) state.show(MutatePriority.UserInput) else state.dismiss()
    }
}
