package app.calendar

import androidx.compose.material3.DrawerState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The drawer's "new event" action (kind 0) stands in the first commit as ResponseOrDefaultAction. */
typealias CalendarViewModelAction = ResponseOrDefaultAction

/**
 * The drawer's menu entries (kinds 0 to 4, in CalendarScreen's order): ActionRunnable2's kinds,
 * which close the sidebar through the host's flag first. The phone sync (kind 0) and the trash
 * (kind 2) have none there: the first opens the phone calendar dialog (showSyncOptions), the
 * second opens the trash and SessionLoadContinuation kind 3 loads it.
 */
class NavigateCalendarAction(
    private val onSidebar: (Any?) -> Unit,
    private val viewModel: CalendarViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            onSidebar(false)
            viewModel.showSyncOptions()
            return
        }
        if (kind == 2) {
            onSidebar(false)
            val session = viewModel.selectedAccount ?: return
            viewModel.uiState.value = viewModel.uiState.value.copy(trashOpen = true)
            viewModel.viewModelScope.launch(Dispatchers.IO) { SessionLoadContinuation(viewModel, session, 3)(this) }
            return
        }
        val callback = object : dm.c_2 {
            override fun invoke(p1: Any?): Any? = onSidebar(p1)
        }
        ActionRunnable2(callback, viewModel, kind).a()
    }
}

/**
 * A calendar's settings button in the drawer (kind 1): the sidebar closes and the edit/share
 * dialog opens on that calendar and starts the share-list load (CalendarCoroutine kind 1).
 */
class CalendarDrawerSelectAction(
    private val onSidebar: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: CalendarViewModel,
    private val drawerState: DrawerState,
    private val kind: Int,
) : (CalendarBookItem) -> Unit {
    override fun invoke(book: CalendarBookItem) {
        onSidebar(false)
        scope.launch { drawerState.close() }
        viewModel._uiState.value = viewModel._uiState.value.copy(editCalendarOpen = true, editCalendarTarget = book, editCalendarShares = emptyList())
        val session = viewModel.selectedAccount ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CalendarCoroutine(viewModel, session, book, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
