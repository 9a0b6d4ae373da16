package overview

import androidx.lifecycle.ViewModel

/** What the overview shows: its items, whether they are loading, and the last error's message. */
data class OverviewState(
    val isLoading: Boolean = false,
    val items: List<*>? = emptyList<Any?>(),
    val errorMessage: String? = null,
)

/** The overview's view model (SuspendTask kind 12 loads its items). */
class OverviewViewModel : ViewModel() {
    val state = sm.x0_2(OverviewState())

    /** Ends loading with [message], or the error's own message when it is null; the items stay. */
    fun showError(message: String?, error: Throwable) {
        while (true) {
            val value = state.value
            if (state.i(value, value.copy(isLoading = false, errorMessage = message ?: error.message ?: error.toString()))) break
        }
    }
}
