package app.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.AddMenuContent(
    settingsState: MutableState<CalendarUiState>,
    drainLambda: MutableState<CalendarUiState>
) {
    // Each item passes its own code, 0 to 2, to StatePairAction. remember builds each action once
    // and keeps it across recompositions.
    DropdownMenuItem(
        text = AddMenuTexts.firstItem,
        onClick = remember { StatePairAction(settingsState, drainLambda, 0) }
    )

    DropdownMenuItem(
        text = AddMenuTexts.secondItem,
        onClick = remember { StatePairAction(settingsState, drainLambda, 1) }
    )

    DropdownMenuItem(
        text = AddMenuTexts.thirdItem,
        onClick = remember { StatePairAction(settingsState, drainLambda, 2) }
    )
}

@Composable
fun RowScope.ScannerTopBarActions(iconState: MutableState<Boolean>, actionState: MutableState<Boolean>) {
    IconButton(onClick = remember { StatePairAction(iconState, actionState, 4) }) {
        ScannerActionIcon(iconState)
    }
}
