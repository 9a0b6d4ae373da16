/*
 * Lists the MainSection entries that the bottom bar shows.
 */
package app.ui.compose2

data class F7BottomBarConfig(
    val sections: List<MainSection>,
)
