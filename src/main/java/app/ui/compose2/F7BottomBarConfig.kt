package app.ui.compose2

data class F7BottomBarConfig(
    val slots: List<F7BottomBarItem?>,
)
