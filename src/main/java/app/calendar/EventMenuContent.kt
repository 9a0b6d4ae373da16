/*
 * Provides two click surfaces: a dropdown menu with three items and a scanner top-bar icon button.
 * Each surface passes two MutableState holders and an integer code to a FilterResetAction. The
 * action is cast to () -> Unit and used as the click handler. The menu items share the
 * recurrence-rule state and a Boolean flag. The scanner button passes its own icon flag and camera
 * handle state.
 */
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
    settingsState: MutableState<RecurrenceRule>,
    drainLambda: MutableState<Boolean>
) {
    // Each item passes its own code, 0 to 2, to FilterResetAction. remember builds each action once
    // and keeps it across recompositions.
    DropdownMenuItem(
        text = AddMenuTexts.firstItem,
        onClick = remember { FilterResetAction(settingsState, drainLambda, 0) as () -> Unit }
    )

    DropdownMenuItem(
        text = AddMenuTexts.secondItem,
        onClick = remember { FilterResetAction(settingsState, drainLambda, 1) as () -> Unit }
    )

    DropdownMenuItem(
        text = AddMenuTexts.thirdItem,
        onClick = remember { FilterResetAction(settingsState, drainLambda, 2) as () -> Unit }
    )
}

@Composable
fun RowScope.ScannerTopBarActions(iconState: MutableState<Boolean>, actionState: MutableState<app.camera.image.CameraHandle?>) {
    // The scanner button uses code 4, which is outside the menu's 0 to 2. As with the menu items,
    // remember builds the action once.
    IconButton(onClick = remember { FilterResetAction(iconState, actionState, 4) as () -> Unit }) {
        // The icon is drawn from the same iconState that the action receives.
        ScannerActionIcon(iconState)
    }
}
