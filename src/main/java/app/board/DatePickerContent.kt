package app.board

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The deck card's due-date picker in a dialog box (app.ui7.PickerContent kind 1): top-centred, no title or mode toggle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerContent(state: DatePickerState, scope: BoxScope) {
    with(scope) {
        DatePicker(
            state = state,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            title = null,
            headline = null,
            showModeToggle = false
        )
    }
}
