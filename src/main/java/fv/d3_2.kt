package fv

import androidx.compose.runtime.State
import app.contact.ContactsUiState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 1: the contacts screen's exit effect: leaves the screen ([onBack]) once the server refused the account. */
class d3_2(val onBack: () -> Unit, val state: State<*>, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((state.value as ContactsUiState).unauthorized) onBack()
    }
}
