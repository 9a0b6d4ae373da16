package menus

import androidx.compose.runtime.Composable

/** The fixed text of a dropdown's second entry (app.board.ModuleContentCallback kind 3); its action is not named, so it says it is the second one. */
object MenuTexts {
    val secondItemText: @Composable () -> Unit = placeholder.PlaceholderContent.second
}
