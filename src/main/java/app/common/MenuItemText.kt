package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calendar.CalendarSelection
import app.calendar.CalendarSelectionLabel
import app.calendar.parseColor
import app.mail.MailMailbox

/** A dropdown row's text, by kind: 8 a calendar (its colour dot and name), 14 a mail folder's name. */
class MenuItemText(private val kind: Int, private val item: Any?) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            8 -> {
                val book = item as CalendarSelection
                @Composable { CalendarSelectionLabel(parseColor(book.color), book.displayName) }
            }
            14 -> {
                val mailbox = item as MailMailbox
                @Composable { Text(mailbox.displayName) }
            }
            else -> error("MenuItemText kind $kind")
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
