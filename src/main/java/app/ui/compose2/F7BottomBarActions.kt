package app.ui.compose2

data class F7BottomBarActions(
    val onChatsClick: () -> Unit,
    val onNavBackClick: () -> Unit,
    val onMailClick: () -> Unit,
    val onTasksClick: () -> Unit,
    val onConferencesClick: () -> Unit,
    val onMenuClick: () -> Unit
)
