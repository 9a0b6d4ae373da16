/*
 * Each entry casts the untyped lists, maps and function values to the calendar's item types
 * without checking them, ignores changed, and runs the view inside composeWith on the caller's
 * composer. A wrongly typed element therefore fails only when the view reads it, not at the call.
 * DayEventList alone builds its list here, from a date heading and the day rows of
 * daySectionItems.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import java.time.LocalDate
import runtime.composeWith
import java.time.YearMonth
import app.ui.compose2.Palette as ThemeColors

/**
 * The calendar views of CalendarViews.kt under the names their compiled-style Kotlin callers use
 * (the caller's Composer and changed flags last): the month grid, week strip, day timeline and
 * agenda. Java calls the file's own facade, CalendarViews; Kotlin sees no facade, so its callers
 * import this object under that name.
 */
@Suppress("UNCHECKED_CAST")
object CalendarViewEntries {

    /**
     * The map must key days by LocalDate and hold lists of CalendarEventItem. The unchecked cast
     * does not check this, so a map of other types fails inside MonthGrid.
     */
    @JvmStatic
    fun MonthView(month: YearMonth, selected: LocalDate, eventsByDay: Map<*, *>, onSelectDay: (LocalDate) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { MonthGrid(month, selected, eventsByDay as Map<LocalDate, List<CalendarEventItem>>, onSelectDay) }

    /**
     * The call is qualified so that it reaches the package-level WeekView and not this member of
     * the same name.
     */
    @JvmStatic
    fun WeekView(selected: LocalDate, events: List<*>, onSelectDay: (LocalDate) -> Unit, onEventClick: Function1<*, *>, composer: Composer, changed: Int) =
        composeWith(composer) { app.calendar.WeekView(selected, events as List<CalendarEventItem>, onSelectDay, onEventClick as (CalendarEventItem) -> Unit) }

    @JvmStatic
    fun DayView(
        session: AuthSession, selected: LocalDate, events: List<*>, viewMode: ViewMode, onViewMode: Function1<*, *>,
        onEventClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int
    ) = composeWith(composer) {
        // DayView gets a new ArrayList holding the caller's events, so later changes to the
        // caller's list do not reach it.
        app.calendar.DayView(session, selected, ArrayList(events as List<CalendarEventItem>), viewMode, onViewMode as (ViewMode) -> Unit, onEventClick as (CalendarEventItem) -> Unit, modifier)
    }

    @JvmStatic
    fun AgendaList(events: List<*>, onEventClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer) { EventsList(events as List<CalendarEventItem>, onEventClick as (CalendarEventItem) -> Unit, modifier) }

    @JvmStatic
    fun DayEventList(date: LocalDate, events: List<*>, selectedId: String?, onEventClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer) {
            LazyColumn(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    Text(
                        text = date.format(DAY_TITLE_FORMATTER),
                        color = ThemeColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // This list is read as CalendarEvent and not as CalendarEventItem like the other
                // entries. A null selectedId becomes an empty string, which daySectionItems treats
                // as no selection.
                daySectionItems(events as List<CalendarEvent>, selectedId.orEmpty(), onEventClick as (Any?) -> Unit)
            }
        }

    /**
     * onSelectMonth is passed through unchanged, so a tap on a month goes straight to the caller.
     */
    @JvmStatic
    fun YearView(year: Int, selected: LocalDate, events: List<*>, onSelectMonth: (YearMonth) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composeWith(composer) { YearCalendarGrid(year, selected, events as List<CalendarEventItem>, onSelectMonth, modifier) }
}
