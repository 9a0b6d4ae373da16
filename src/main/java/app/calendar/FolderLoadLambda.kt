package app.calendar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hides the given sheet. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun hideSheet(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
