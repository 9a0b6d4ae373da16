/*
 * Stores an untyped value into a shared MutableState, where kind selects the cast and any check.
 * Some kinds replace the whole state with a String or LayoutCoordinates. Other kinds read the
 * current state as MailSearchParams or RecurrenceRule and copy it with one field changed. A wrong
 * value type, or a current state that does not match the kind, throws a cast exception. The caller
 * must therefore pair each state with the matching kind.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.calendar.RecurrenceRule
import app.mail.MailSearchParams

class FieldSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind not listed falls to the last branch, which edits the body of a
        // MailSearchParams.
        when (kind) {
            0 -> state.value = value as String
            // The nullable cast lets callers clear stored coordinates by passing null.
            1, 2 -> state.value = value as LayoutCoordinates?
            3 -> state.value = value as LayoutCoordinates?
            6 -> state.value = value as String
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as String
            10 -> state.value = value as String
            11 -> state.value = value as String
            12 -> state.value = value as String
            13 -> {
                val s = value as String
                // Input longer than 255 characters is ignored, and the previous value stays. For
                // example, a 256-character string is never stored.
                if (s.length <= 255) state.value = s
            }
            17 -> state.value = value as String
            18 -> state.value = value as String
            21 -> state.value = value as String
            22 -> state.value = (state.value as MailSearchParams).copy(body = value as String)
            23 -> state.value = (state.value as MailSearchParams).copy(hasAttachments = value as Boolean)
            24 -> state.value = (state.value as MailSearchParams).copy(unread = value as Boolean)
            25 -> state.value = (state.value as MailSearchParams).copy(starred = value as Boolean)
            26 -> state.value = (state.value as MailSearchParams).copy(mentionsMe = value as Boolean)
            27 -> state.value = (state.value as MailSearchParams).copy(from = value as String)
            28 -> state.value = (state.value as MailSearchParams).copy(subject = value as String)
            // The value is parsed from digits only. For example, "a12b345" becomes "12345", then
            // "123", then 123. "0" is raised to 1, and text with no digits gives null and then 1,
            // so the value always falls between 1 and 999.
            4 -> state.value = (state.value as RecurrenceRule).copy(count = (value as String).filter { it.isDigit() }.take(3).toIntOrNull()?.coerceAtLeast(1) ?: 1)
            5 -> state.value = (state.value as RecurrenceRule).copy(interval = (value as String).filter { it.isDigit() }.take(3).toIntOrNull()?.coerceAtLeast(1) ?: 1)
            16, 15, 14 -> {
                val s = value as String
                // These kinds accept up to 4000 characters and silently drop anything longer.
                if (s.length <= 4000) state.value = s
            }
            // This cast is non-null, so a null value fails here, unlike kinds 1 to 3.
            20, 19 -> state.value = f4.z_2.f(value as LayoutCoordinates, true)
            else -> state.value = (state.value as MailSearchParams).copy(body = value as String)
        }
    }
}
