package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.calendar.CalendarSelection
import app.calendar.CalendarSelectionLabel
import app.calendar.parseColor
import app.mail.MailMailbox

/** A dropdown row's text, by kind: 8 a calendar (its colour dot and name), 14 a mail folder's name, 18 a menus.MenuLabel. */
class MenuItemText(private val kind: Int, private val item: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            8 -> {
                val book = item as CalendarSelection
                CalendarSelectionLabel(parseColor(book.color), book.displayName)
            }
            14 -> Text((item as MailMailbox).displayName)
            18 -> Text((item as menus.MenuLabel).text)
            else -> error("MenuItemText kind $kind")
        }
    }
}
