package app.sheet

import androidx.compose.runtime.Composer

/** Argument-less composables that app.main.Attachment2 kinds 8 and 9 restart (changed first); the sources give them nothing to show, so they show nothing. */
object SheetUtil {
    @JvmStatic
    fun Sheet(changed: Int, composer: Composer) = Unit

    @JvmStatic
    fun SheetBody(changed: Int, composer: Composer) = Unit
}
