package app.ui3

import app.theme.Item

/** The highlight color (ARGB) a search match takes under a theme item. */
fun interface CursorColumns {
    fun colorForScheme(item: Item): Int
}
