package app.menu

import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local a context menu is shown through (a stand-in: nothing in the tree provides one, so it reads null). */
val LocalContextMenuProvider = staticCompositionLocalOf<Any?> { null }
