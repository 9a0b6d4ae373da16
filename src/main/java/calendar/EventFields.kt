package calendar

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import runtime.composeWith
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.compose2.AppColors
import java.time.LocalDateTime

/** An event as the editor's rows show it (app.chat.ui.ComposeContentLambda kinds 2 and 3): its start and attachments. */
class CalendarEvent(val start: LocalDateTime, val attachments: List<*>)

/** The event editor's state (ComposeContentLambda kind 2): whether an attachment is uploading. */
class EventEditState(val isUploading: Boolean)

/** A dropdown entry's click: the menu closes, then the entry runs (ComposeContentLambda kind 5). */
typealias MenuItemClick = stacks.MenuItemClick

/** The event editor's text colours and input field (ComposeContentLambda kinds 2, 3, 4 and 6). */
object EventFields {
    @JvmField val primaryText: Long = AppColors.primaryText
    @JvmField val secondaryText: Long = AppColors.secondaryText

    /** A text field with [placeholder], in the compiled form its callers use (bit 4 of [defaults]: singleLine is true). */
    fun inputField(value: String, onValueChange: (Any?) -> Any?, placeholder: String, modifier: Modifier, singleLine: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val oneLine = if (defaults and 16 != 0) true else singleLine
        composeWith(composer) {
            TextField(value, { onValueChange(it) }, modifier, placeholder = { Text(placeholder) }, singleLine = oneLine)
        }
    }
}

/** A field's change (ComposeContentLambda kind 4): [text] takes the new value, then [onValueChange] gets it. */
class FieldChangeHandler(private val onValueChange: (Any?) -> Any?, private val text: MutableState<Any?>, kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        text.value = value
        return onValueChange(value)
    }
}
