/*
 * Builds the click handlers for an existing calendar event. The edit handler rebuilds a
 * CalendarEventDraft from the event and opens the editor dialog by replacing the view model's UI
 * state. The save handler runs performEventAction for the selected account on a background
 * coroutine. Both return lambdas, so nothing happens until they are invoked.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Times are read in the system zone. The repeat option is an exact rrule string match. On no match
 * it becomes NONE and the raw rrule is kept in recurrence. An all-day end is moved back one day
 * and clamped to the start day. For example, an all-day event from day 3 00:00 to day 4 00:00
 * gives endDate day 3. That equals the start, so the draft's endDate is null. Unknown status and
 * classification values fall back to CONFIRMED and PUBLIC.
 */
fun editEventAction(
    viewModel: CalendarViewModel,
    event: CalendarEventItem,
): () -> Unit = {
    val rrule = event.rrule
    val zone = ZoneId.systemDefault()
    val start = Instant.ofEpochMilli(event.startEpochMilli).atZone(zone)
    val end = Instant.ofEpochMilli(event.endEpochMilli).atZone(zone)
    val repeatOption = RepeatOption.entries.firstOrNull { it.rrule == rrule } ?: RepeatOption.NONE
    val uiState = viewModel.uiState
    val current = uiState.value
    // an all-day event ends at the start of the following day
    val endDate = (if (event.allDay) end.toLocalDate().minusDays(1L) else end.toLocalDate())
        .coerceAtLeast(start.toLocalDate())
    uiState.value = current.copy(
        createDialogOpen = true,
        error = null,
        editorMode = EventEditMode.EDIT,
        eventDraft = CalendarEventDraft(
            title = event.summary,
            date = start.toLocalDate(),
            endDate = if (endDate == start.toLocalDate()) null else endDate,
            startTime = start.format(DateTimeFormatter.ofPattern("HH:mm")),
            endTime = end.format(DateTimeFormatter.ofPattern("HH:mm")),
            allDay = event.allDay,
            description = event.description,
            location = event.location,
            repeat = repeatOption,
            recurrence = if (repeatOption != RepeatOption.NONE) "" else rrule,
            attendees = event.attendees,
            status = EventStatus.entries.firstOrNull { it.icsValue == event.status } ?: EventStatus.CONFIRMED,
            classification = EventVisibility.entries.firstOrNull { it.icsValue == event.classification }
                ?: EventVisibility.PUBLIC,
            categories = event.categories.joinToString(","),
            reminders = event.alarms.map { it.minutesBefore }.ifEmpty { emptyList() },
            addTalkRoom = event.talkRoomUrl.isNotBlank(),
            talkRoomUrl = event.talkRoomUrl,
            attachments = event.attachments,
        ),
        editingEvent = event,
    )
}

/**
 * Does nothing when no account is selected. Otherwise the work runs in viewModelScope, so it is
 * cancelled along with the view model.
 */
fun eventSaveAction(
    viewModel: CalendarViewModel,
    event: CalendarEventItem,
): () -> Unit = {
    val account = viewModel.selectedAccount
    if (account != null) {
        // Dispatchers.IO keeps the event action off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            performEventAction(viewModel, account, event)
        }
    }
}
