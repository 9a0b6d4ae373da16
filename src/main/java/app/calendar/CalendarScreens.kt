package app.calendar

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import runtime.composeWith

/** A calendar to choose: its [label] and [color]. */
class CalendarOption(@JvmField val label: String, @JvmField val color: Int)

/** The calendar settings' chosen option. */
class CalendarSettings(@JvmField val selection: String?)

/** A calendar's details: its name and address. */
class CalendarDetailsState(@JvmField val name: String, @JvmField val url: String)

/** Calendar option labels: the chosen one carries a check mark. */
object CalendarFormat {
    @JvmStatic
    fun formatLabel(selection: String?, text: String): String = if (selection == text) "✓ $text" else text
}

/** Calendar screen pieces, for compiled callers that pass their composer. */
object CalendarScreens {
    /** The calendar's mark: a swatch of its color. */
    @JvmStatic
    fun typeIcon(calendarId: String, option: CalendarOption): Any = ColorDrawable(option.color)

    /** A dialog with the calendar's name and address; closing it calls [onDismiss]. */
    @JvmStatic
    fun CalendarDetails(state: CalendarDetailsState, onDismiss: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(text = "OK") } },
            title = { Text(text = state.name) },
            text = { Column { Text(text = state.url) } },
        )
    }
}
