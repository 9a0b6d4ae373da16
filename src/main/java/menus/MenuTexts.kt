package menus

import androidx.compose.runtime.Composable

/** The fixed text of a dropdown's second entry (app.board.ModuleContentCallback kind 3); the sources give no text for it, so it shows none. */
object MenuTexts {
    val secondItemText: @Composable () -> Unit = {}
}
