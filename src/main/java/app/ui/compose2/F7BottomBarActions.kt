/*
 * Holds the six click callbacks that the bottom bar's buttons use.
 */
package app.ui.compose2

data class F7BottomBarActions(
    val chatsClick: () -> Unit,
    val navBackClick: () -> Unit,
    val mailClick: () -> Unit,
    val tasksClick: () -> Unit,
    val conferencesClick: () -> Unit,
    val menuClick: () -> Unit
)
