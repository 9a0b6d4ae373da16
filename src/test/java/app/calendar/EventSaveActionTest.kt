/*
 * Builds CalendarEvents with fixed times in the system zone, runs the action that editEventAction
 * returns on a fresh view model and checks the resulting CalendarUiState. The first case is a
 * two-day all-day weekly event. The second is a timed one-day event whose rule matches no preset.
 * The checks cover the editor flags, the kept event and each draft field derived from it: dates,
 * times, repeat, status, class and categories.
 */
package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

/** Editing a shown event: the editor opens on a draft built from the event. */
@RunWith(RobolectricTestRunner::class)
class EventSaveActionTest {
    /**
     * Times are built and read back in the same zone, so the draft's clock times do not depend on
     * where the test runs.
     */
    private val zone = ZoneId.systemDefault()

    /**
     * Timed events start at 09:30 on the from day and end at 10:45 on the to day; all-day events
     * use the start of each day instead.
     */
    private fun event(from: LocalDate, to: LocalDate, allDay: Boolean, rrule: String) = CalendarEvent(
        "e1", "/cal/e1.ics", "\"1\"", "Trip", "", from.atTime(9, 30).atZone(zone).let { if (allDay) from.atStartOfDay(zone) else it }.toInstant().toEpochMilli(),
        to.atTime(10, 45).atZone(zone).let { if (allDay) to.atStartOfDay(zone) else it }.toInstant().toEpochMilli(),
        "Personal", "/cal/", allDay, "", "", rrule, listOf("work", "travel"), "TENTATIVE", "PRIVATE", emptyList(), "", "", emptyList(), emptyList(), AccountType.PELROTRA,
    )

    /**
     * Runs the edit action once and returns the state it leaves behind.
     */
    private fun edit(event: CalendarEvent): CalendarUiState {
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        editEventAction(viewModel, event)()
        return viewModel.uiState.value
    }

    @Test
    fun editorOpensOnTheEventsDraft() {
        val trip = event(LocalDate.of(2026, 3, 10), LocalDate.of(2026, 3, 12), true, "FREQ=WEEKLY")
        val state = edit(trip)
        assertTrue(state.createDialogOpen)
        assertEquals(EventEditMode.EDIT, state.editorMode)
        // The editor keeps the very same event object.
        assertSame(trip, state.editingEvent)
        val draft = state.eventDraft
        // An all-day event's end is exclusive: 10 to 12 March covers the 10th and the 11th.
        assertEquals(LocalDate.of(2026, 3, 10), draft.date)
        assertEquals(LocalDate.of(2026, 3, 11), draft.endDate)
        // A plain FREQ=WEEKLY maps to the weekly preset, so no custom rule text is kept.
        assertEquals(RepeatOption.WEEKLY, draft.repeat)
        assertEquals("", draft.recurrence)
        assertEquals(EventStatus.TENTATIVE, draft.status)
        assertEquals(Visibility.PRIVATE, draft.classification)
        // Categories are joined with commas and no spaces.
        assertEquals("work,travel", draft.categories)

        // A one-day event has no end date of its own, and a rule no preset matches is kept as written.
        val call = edit(event(LocalDate.of(2026, 3, 10), LocalDate.of(2026, 3, 10), false, "FREQ=WEEKLY;BYDAY=MO"))
            .eventDraft
        assertNull(call.endDate)
        // Clock times are formatted as HH:mm from the event's local start and end.
        assertEquals("09:30", call.startTime)
        assertEquals("10:45", call.endTime)
        assertEquals(RepeatOption.NONE, call.repeat)
        assertEquals("FREQ=WEEKLY;BYDAY=MO", call.recurrence)
    }
}
