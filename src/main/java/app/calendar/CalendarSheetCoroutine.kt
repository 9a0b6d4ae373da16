package app.calendar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The calendar sheet's coroutine: kind 0 hides [sheetState]. [completion] is the launch's, unused here. */
@OptIn(ExperimentalMaterial3Api::class)
class CalendarSheetCoroutine(
    private val sheetState: SheetState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) sheetState.hide()
    }
}
