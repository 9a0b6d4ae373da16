package app.calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class LoadThreadsCoroutine(
    private val viewModel: CalendarViewModel,
    private val index: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    // The calendar screen's effect, keyed on the main page's refresh count.
    constructor(index: Int, viewModel: CalendarViewModel, completion: Continuation<*>?) : this(viewModel, index)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun load() {
        // Waits 2500 ms before clearing the message.
        delay(2500)
        // clears the short-lived field of the state after the delay
        viewModel.uiState.value = viewModel.uiState.value.copy(snackMessage = null)
    }

    suspend fun refresh() {
        // With the default index of 0, refresh does nothing.
        if(index > 0) {
            viewModel.refreshCalendars()
        }
    }
}
