package app.button

import androidx.compose.runtime.Composer

/** Argument-less composables that app.main.Attachment2 kind 23 restarts (changed first); the sources give them nothing to show, so they show nothing. */
object ButtonStyle {
    @JvmStatic
    fun Button(changed: Int, composer: Composer) = Unit
}
