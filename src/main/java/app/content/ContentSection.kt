package app.content

import androidx.compose.runtime.Composer

/** Argument-less composables that app.main.Attachment2 kind 17 restarts (changed first); the sources give them nothing to show, so they show nothing. */
object ContentSection {
    @JvmStatic
    fun Section(changed: Int, composer: Composer) = Unit
}
