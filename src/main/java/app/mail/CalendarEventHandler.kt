/*
 * Called with a calendar event's fields, it sets isSavingCalendarEvent in the view model state and
 * then submits the event through the AuthSession on the IO dispatcher inside viewModelScope.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Marks the calendar event as being saved and submits it in the background.
 */
class CalendarEventHandler(
    @JvmField val viewModel: MailViewModel,
    @JvmField val calendarParams: AuthSession,
) : (String, String, String, LocalDate?, String, String, Boolean) -> Unit {
    override fun invoke(
        calHref: String,
        title: String,
        description: String,
        date: LocalDate?,
        start: String,
        end: String,
        allDay: Boolean,
    ) {
        this.viewModel.state.update {
            it.copy(isSavingCalendarEvent = true)
        }
        this.viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The arguments go in a different order than invoke receives them: description comes
            // after allDay and calHref comes last.
            this@CalendarEventHandler.calendarParams.submitCalendarEvent(title, date, start, end, allDay, description, calHref)
        }
    }
}
