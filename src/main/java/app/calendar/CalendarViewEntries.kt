package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import java.time.LocalDate
import java.time.YearMonth

/**
 * The calendar views of CalendarViews.kt under the names their compiled-style Kotlin callers use
 * (the caller's Composer and changed flags last): the month grid, week strip, day timeline and
 * agenda. Java calls the file's own facade, CalendarViews; Kotlin sees no facade, so its callers
 * import this object under that name.
 */
@Suppress("UNCHECKED_CAST")
object CalendarViewEntries {

    // A composable lambda is a Function2(Composer, Int) at run time; flag 1 forces its body to run.
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun MonthView(month: YearMonth, selected: LocalDate, eventsByDay: Map<*, *>, onSelectDay: (LocalDate) -> Unit, composer: Composer, changed: Int) =
        draw(composer) { MonthGrid(month, selected, eventsByDay as Map<LocalDate, List<CalendarEventItem>>, onSelectDay) }

    @JvmStatic
    fun WeekView(selected: LocalDate, events: List<*>, onSelectDay: (LocalDate) -> Unit, onEventClick: Function1<*, *>, composer: Composer, changed: Int) =
        draw(composer) { app.calendar.WeekView(selected, events as List<CalendarEventItem>, onSelectDay, onEventClick as (CalendarEventItem) -> Unit) }

    @JvmStatic
    fun DayView(
        session: AuthSession, selected: LocalDate, events: List<*>, viewMode: ViewMode, onViewMode: (ViewMode) -> Unit,
        onEventClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int
    ) = draw(composer) {
        app.calendar.DayView(session, selected, ArrayList(events as List<CalendarEventItem>), viewMode, onViewMode, onEventClick as (CalendarEventItem) -> Unit, modifier)
    }

    @JvmStatic
    fun AgendaList(events: List<*>, onEventClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        draw(composer) { EventsList(events as List<CalendarEventItem>, onEventClick as (CalendarEventItem) -> Unit, modifier) }
}
