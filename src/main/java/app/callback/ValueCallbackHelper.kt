package app.callback

import androidx.compose.runtime.Composer

/** Argument-less composables that app.main.Attachment2 kind 16 restarts (changed first); the sources give them nothing to show, so they show nothing. */
object ValueCallbackHelper {
    @JvmStatic
    fun Content(changed: Int, composer: Composer) = Unit
}
