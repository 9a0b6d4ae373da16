package app.link

import androidx.compose.runtime.Composer

/** Argument-less composables that app.main.Attachment2 kind 25 restarts (changed first); the sources give them nothing to show, so they show nothing. */
object LinkCard {
    @JvmStatic
    fun Card(changed: Int, composer: Composer) = Unit
}
