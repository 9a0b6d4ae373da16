/*
 * Draws the calendar's Compose UI. It covers a side panel of calendar toggles and menu rows, a
 * navigation bar with period arrows and a view-mode picker, and a month grid, week strip,
 * hour-by-hour day view and grouped event list. It also provides an event action sheet, a sync
 * settings dialog and a Compose wrapper around the platform date picker. Data comes in as
 * CalendarUiState, CalendarEventItem and CalendarBookItem, and user actions leave only through
 * callback parameters, so the caller changes state and recomposes. Icons load with Coil from theme
 * paths added to the session's server URL. Dates are computed in the device's default zone and
 * shown with Russian-locale formatters.
 */
@file:JvmName("CalendarViews")

package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap
import kotlin.math.abs
import app.auth.AuthSession
import app.compat2.AppUtils
import androidx.compose.ui.unit.times
import app.ui.compose2.AppCard
import app.ui.compose2.PrimaryButton
import app.ui.compose2.Palette as ThemeColors

// =====================
// Formatting and palette
// =====================
val WEEKDAY_NAMES = listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")
/**
 * Day number, full month name and four-digit year, in Russian.
 */
private val FULL_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru"))
/**
 * Full weekday name, day and month name; EventsList uses it for its per-day headings.
 */
val DAY_TITLE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.forLanguageTag("ru"))
/**
 * Abbreviated weekday, then day.month.year; DayHeader uppercases the first letter of the result.
 */
val SHORT_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("EE dd.M.yyyy", Locale.forLanguageTag("ru"))

// Fallback colors for calendars without a valid color of their own
val EVENT_COLORS: List<Color> = listOf(
    Color(0xFF70B62B),
    Color(0xFF2B9AB6),
    Color(0xFF7C5CFF),
    Color(0xFFE67C22),
    Color(0xFFD74642),
    Color(0xFF9B59B6)
)

// =====================
// Minimal UI helpers
// =====================

@Composable
@JvmName("renderCheckbox")
fun renderCheckbox(color: Color, checked: Boolean, onClick: () -> Unit) {
    // Draws a 20dp rounded square in the calendar's color. When checked it is filled with that
    // color and holds a white tick. When unchecked it shows the surface color with a 2dp outline.
    // Clipping comes before background and border so both follow the 4dp corners. A click only
    // calls onClick, so the new state appears once the caller passes a changed checked value.
    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .then(
                if (checked) Modifier.background(color)
                else Modifier.background(ThemeColors.surface).border(2.dp, color, RoundedCornerShape(4.dp))
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Text(
                text = "✓",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp
            )
        }
    }
}

/**
 * Shows the platform android.app.DatePickerDialog rather than a Compose dialog. The picker stays
 * open for as long as this composable stays in composition, so the caller hides it by no longer
 * calling this.
 */
@Composable
fun DatePickerDialog(selectedDay: LocalDate, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit) {
    val context = LocalContext.current
    // The listeners below are built only once, so they read the callbacks through these state
    // holders and always call the latest lambdas passed in.
    val confirmState = rememberUpdatedState(onConfirm)
    val dismissState = rememberUpdatedState(onDismiss)
    // Keyed on Unit, so the dialog is built once per entry into composition. A later change to
    // selectedDay does not move the date shown in an already open picker.
    DisposableEffect(Unit) {
        // The platform picker counts months 0–11 while LocalDate counts 1–12. That is why the
        // month goes in as monthValue - 1 and comes back as month + 1: March goes in as 2, and 2
        // comes back as March.
        val dialog = android.app.DatePickerDialog(
            context,
            { _, year, month, dayOfMonth -> confirmState.value(LocalDate.of(year, month + 1, dayOfMonth)) },
            selectedDay.year,
            selectedDay.monthValue - 1,
            selectedDay.dayOfMonth
        )
        // The listener fires on every dismissal: back, tapping outside, the dismiss in onDispose,
        // and the automatic close after a date is set. So onDismiss also runs after onConfirm.
        dialog.setOnDismissListener { dismissState.value() }
        dialog.show()
        // Leaving composition closes the platform window, which in turn triggers the dismiss
        // listener above.
        onDispose { dialog.dismiss() }
    }
}

/**
 * Draws one fixed 120dp tile of the month grid. The day number sits at the top right: today's in a
 * primary-colored badge, days outside the shown month in the secondary text color. A selected tile
 * gets the accentLight background.
 */
@Composable
fun DayCell(
    day: Int,
    isCurrentMonth: Boolean,
    isToday: Boolean,
    isSelected: Boolean,
    events: List<CalendarEventItem>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .height(120.dp)
            .shadow(1.dp, RoundedCornerShape(4.dp), spotColor = ThemeColors.border)
            .clip(RoundedCornerShape(4.dp))
            .background(if (isSelected) ThemeColors.accentLight else Color(0xFFFDFDFD))
            .clickable(onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (isToday) {
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors.primary),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = day.toString(),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                Text(
                    text = day.toString(),
                    color = if (isCurrentMonth) ThemeColors.textPrimary else ThemeColors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // Shows at most three chips. A blank summary is shown as the placeholder text so no chip
        // is empty, and chips of days outside the shown month are drawn muted.
        events.take(3).forEach { event ->
            EventChip(
                text = event.summary.ifBlank { "Событие" },
                muted = !isCurrentMonth
            )
        }

        // Counts the events that did not fit, for example five events give three chips and "+2".
        if (events.size > 3) {
            Text(
                text = "+${events.size - 3}",
                color = ThemeColors.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun EventChip(text: String, muted: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(if (muted) ThemeColors.textSecondary else ThemeColors.accentLight)
            .border(1.dp, if (muted) ThemeColors.textSecondary else ThemeColors.primary, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = if (muted) Color.White else ThemeColors.textPrimary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Draws a pill-shaped bar above the day timeline, with the formatted date on the left and the
 * full-size view-mode picker on the right.
 */
@Composable
fun DayHeader(selectedDate: LocalDate, session: AuthSession, viewMode: ViewMode, onViewMode: (ViewMode) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(100.dp))
            .background(ThemeColors.accentLight)
            .border(1.dp, ThemeColors.primary.copy(alpha = 0.25f), RoundedCornerShape(100.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first character changes, and only if it is lowercase, using Russian casing
        // rules; the rest of the formatted text stays as produced.
        val dateTitle = selectedDate.format(SHORT_DATE_FORMATTER).replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(Locale.forLanguageTag("ru")) else ch.toString()
        }
        Text(
            text = dateTitle,
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        ViewModeSelector(session = session, viewMode = viewMode, onViewMode = onViewMode)
    }
}

/**
 * Lays out one day as a vertical timeline: a 44dp all-day strip, then 24 hour rows of 56dp. To its
 * left is a label column built with the same heights, so each label lines up with its grid line.
 * Events are split into all-day items, kept in input order, and timed items sorted by start.
 */
@Composable
fun DayView(
    session: AuthSession,
    selectedDate: LocalDate,
    eventsView: ArrayList<CalendarEventItem>,
    viewMode: ViewMode,
    onViewMode: (ViewMode) -> Unit,
    onEventClick: (CalendarEventItem) -> Unit,
    modifier: Modifier
) {
    // Event instants are converted in the device's default zone, so the same event can land on a
    // different hour on devices set to different zones.
    val zone = ZoneId.systemDefault()
    val scrollState = rememberScrollState()
    val hourHeight = 56.dp
    val timeColumnWidth = 52.dp
    val allDay = eventsView.filter { it.allDay }
    // Timed blocks are drawn in start order inside one Box, where later children paint over
    // earlier ones, so an overlapping later event covers an earlier one.
    val timed = eventsView.filterNot { it.allDay }.sortedBy { it.startEpochMilli }

    // The today check and the clock reading happen during composition. Nothing here schedules a
    // refresh, so the time marker moves only when the view recomposes.
    val isToday = selectedDate == LocalDate.now()
    val currentTime = LocalTime.now()
    // Gives the marker's distance from the top of the hour grid. At 14:30 it is (30/60 + 14) × 56
    // = 812dp.
    val currentTimeOffset = (currentTime.minute / 60f + currentTime.hour) * hourHeight
    Column(modifier = modifier.fillMaxSize()) {
        DayHeader(selectedDate, session, viewMode, onViewMode)
        // weight takes the height left under the header. Labels and grid sit in one Row with one
        // vertical scroll, so they always scroll together.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = 8.dp)
                .verticalScroll(scrollState)
        ) {
            // Time labels column
            Column(modifier = Modifier.width(timeColumnWidth)) {
                // Must equal the all-day height used by the grid column; otherwise every hour
                // label drifts off its line.
                val allDayHeight = 44.dp
                Box(
                    modifier = Modifier.fillMaxWidth().height(allDayHeight).padding(end = 4.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = "Весь день",
                        color = ThemeColors.textMuted,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Each label sits at the top of its 56dp row, level with the grid line drawn for
                // that hour.
                for (hour in 0..23) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(hourHeight).padding(end = 4.dp),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Text(
                            text = "$hour:00",
                            color = ThemeColors.textMuted,
                            fontSize = 11.sp,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            val allDayHeight = 44.dp
            // 24 × 56 = 1344dp of hour grid, giving a 1388dp column once the all-day strip is
            // added.
            val gridHeight = 24 * hourHeight
            Box(modifier = Modifier.weight(1f).height(gridHeight + allDayHeight)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The all-day strip keeps a fixed height and has its own scroll. Many all-day
                    // events therefore scroll inside the 44dp strip instead of pushing the hour
                    // grid down.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(allDayHeight)
                            .border(1.dp, ThemeColors.gridLine)
                            .background(ThemeColors.allDayBackground)
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        allDay.forEach { ev ->
                            Text(
                                text = ev.summary,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(ThemeColors.accentLight)
                                    .clickable { onEventClick(ev) }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = ThemeColors.eventText,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }

                    // Every child of this Box starts at its top-left corner, so each line, event
                    // block and time marker is placed by its vertical offset alone, measured from
                    // midnight.
                    Box(modifier = Modifier.fillMaxWidth().height(gridHeight)) {
                        // 0..24 yields 25 lines; the last one sits at 1344dp and marks the bottom
                        // edge of the grid.
                        for (hour in 0..24) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .offset(0.dp, hour * hourHeight)
                                    .background(ThemeColors.gridLine)
                            )
                        }

                        // Only the start's hour and minute are used and its date is ignored. An
                        // event that began on an earlier day is therefore drawn from its start
                        // time of day.
                        timed.forEach { ev ->
                            val start = Instant.ofEpochMilli(ev.startEpochMilli).atZone(zone)
                            val end = Instant.ofEpochMilli(ev.endEpochMilli).atZone(zone)
                            val minutesFromStart = start.hour * 60 + start.minute
                            val endMinutes = end.hour * 60 + end.minute
                            val topDp = minutesFromStart / 60f * hourHeight
                            // Floors the duration at 30 minutes. For 9:15–9:30 the difference is
                            // 15, raised to 30, giving a 28dp block at top 555 / 60 × 56 = 518dp.
                            // An end earlier in the day than the start, such as after midnight,
                            // gives a negative difference that also becomes 30.
                            val durationMinutes = (endMinutes - minutesFromStart).coerceAtLeast(30)
                            val heightDp = durationMinutes / 60f * hourHeight
                            // Keeps each block at least 28dp tall, which at 56dp per hour equals
                            // the 30-minute floor. The offset is applied after the horizontal
                            // padding, so blocks keep a 4dp gap on each side.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp)
                                    .offset(0.dp, topDp)
                                    .height(heightDp.coerceAtLeast(28.dp))
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(ThemeColors.accentLight)
                                    .border(1.dp, ThemeColors.primary.copy(alpha = 0.35f), RoundedCornerShape(8.dp))
                                    .clickable { onEventClick(ev) }
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            ) {
                                // The summary may take two lines before it is cut with an
                                // ellipsis.
                                Text(
                                    text = ev.summary,
                                    color = ThemeColors.eventText,
                                    fontWeight = FontWeight.SemiBold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }

                        // Drawn only when the shown day is today by the device's clock.
                        if (isToday) {
                            // Current time marker
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(0.dp, currentTimeOffset)
                                    .height(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A red dot at the left end of the marker.
                                Box(
                                    modifier = Modifier
                                        .size(8.dp)
                                        .clip(CircleShape)
                                        .background(Color(0xFFE53935))
                                )
                                // weight stretches the red line across the rest of the row width.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(2.dp)
                                        .background(Color(0xFFE53935))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a 20dp icon loaded from iconUrl beside a small secondary-colored title and a body text.
 */
@Composable
fun MessageBlock(iconUrl: String, title: String, body: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(20.dp))
        Column {
            Text(title, color = ThemeColors.textSecondary, style = MaterialTheme.typography.labelMedium)
            Text(body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Draws a tappable event label of up to two lines with an accent fill and primary border; the week
 * view fills its day columns with these.
 */
@Composable
fun EventItem(event: CalendarEventItem, onClick: () -> Unit) {
    Text(
        text = event.summary,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(ThemeColors.accentLight)
            .border(1.dp, ThemeColors.primary, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = ThemeColors.eventText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Opens a bottom sheet of actions for one event: the summary as title, then Edit, Copy, Accept,
 * Maybe and Reject, with Delete last. Each row only calls its own callback. The sheet closes
 * through onDismissRequest, or when the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventMenu(
    session: AuthSession,
    event: CalendarEventItem,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onCopy: () -> Unit,
    onAccept: () -> Unit,
    onMaybe: () -> Unit,
    onReject: () -> Unit,
    canDelete: Boolean
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = ThemeColors.surface
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(
                text = event.summary,
                color = ThemeColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Редактировать",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onEdit).padding(vertical = 12.dp),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Копировать",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onCopy).padding(vertical = 12.dp),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Принять",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onAccept).padding(vertical = 12.dp),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Возможно",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onMaybe).padding(vertical = 12.dp),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Отклонить",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onReject).padding(vertical = 12.dp),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            // The delete row exists only when the caller passes canDelete.
            if (canDelete) {
                Text(
                    text = "Удалить",
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onDelete).padding(vertical = 12.dp),
                    color = ThemeColors.textPrimary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * Shows an event summary inside an AppCard. When selected, a 2dp primary border with 12dp corners
 * is added before the click handler.
 */
@Composable
fun EventRow(item: CalendarEventItem, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false) {
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .then(if (selected) Modifier.border(2.dp, ThemeColors.primary, RoundedCornerShape(12.dp)) else Modifier)
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = item.summary,
                color = ThemeColors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Lists events under one heading per day, with the days in ascending order.
 */
@Composable
fun EventsList(
    events: List<CalendarEventItem>,
    onEventClick: (CalendarEventItem) -> Unit,
    modifier: Modifier
) {
    // The TreeMap sorts the LocalDate keys ascending, while groupBy keeps the input order within
    // each day. An event spanning several days appears only under the day it starts in the device
    // zone, and an empty list gives an empty column.
    val grouped = TreeMap(
        events.groupBy { e ->
            Instant.ofEpochMilli(e.startEpochMilli).atZone(ZoneId.systemDefault()).toLocalDate()
        }
    )
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each day adds one heading item followed by one item per event to the same LazyColumn, so
        // the 8dp spacing applies between headings and rows alike.
        grouped.forEach { (date, dayEvents) ->
            item {
                Text(
                    text = date.format(DAY_TITLE_FORMATTER),
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            items(dayEvents) { event ->
                EventRow(item = event, onClick = { onEventClick(event) })
            }
        }
    }
}

/**
 * Always shows 42 day cells in six rows starting on a Monday, under a row of weekday names. Taps
 * report the tapped date and do not change the selection themselves.
 */
@Composable
fun MonthGrid(
    month: YearMonth,
    selectedDate: LocalDate,
    eventsByDay: Map<LocalDate, List<CalendarEventItem>>,
    onSelectDay: (LocalDate) -> Unit
) {
    // Monday on or before the first day of the month
    var gridStart = month.atDay(1)
    // dayOfWeek.value is 1 for Monday, so a month that begins on a Wednesday steps back two days
    // to the Monday before.
    while (gridStart.dayOfWeek.value != 1) {
        gridStart = gridStart.minusDays(1)
    }
    // Six weeks cover any month: a 31-day month starting on a Sunday needs 6 leading days + 31 =
    // 37 cells.
    val days = (0 until 42).map { gridStart.plusDays(it.toLong()) }
    // Read during composition, so the today highlight moves past midnight only when the grid
    // recomposes.
    val today = LocalDate.now()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(1.dp, ThemeColors.border, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The names run Monday to Sunday, matching the Monday start of the grid.
            WEEKDAY_NAMES.forEach { name ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.dayHeaderBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = name,
                            color = ThemeColors.textPrimary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
        // chunked(7) cuts the 42 dates into six weeks, and each cell's weight(1f) shares the row
        // width equally.
        days.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // A date with no entry in eventsByDay gets an empty list, so its cell shows only
                // the day number.
                week.forEach { date ->
                    DayCell(
                        day = date.dayOfMonth,
                        isCurrentMonth = date.month == month.month,
                        isToday = date == today,
                        isSelected = date == selectedDate,
                        events = eventsByDay[date] ?: emptyList(),
                        onClick = { onSelectDay(date) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Builds the side panel: the navigation bar on top, then a scrollable card holding the user's
 * calendars, a separate cards section and the menu rows. Every menu row and the create button call
 * onDismiss before their own action. The sync button and the period arrows call their callbacks
 * directly.
 */
@Composable
fun CalendarScreen(
    session: AuthSession,
    state: CalendarUiState,
    periodTitle: String,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onPeriodClick: () -> Unit,
    onCreate: () -> Unit,
    onToday: () -> Unit,
    onViewMode: (ViewMode) -> Unit,
    onDismiss: () -> Unit,
    onToggleCalendar: (CalendarBookItem) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onOpenTrash: () -> Unit,
    onOpenTasks: () -> Unit,
    onCreateBook: () -> Unit,
    onSyncNow: () -> Unit,
    onCalendarSettings: (CalendarBookItem) -> Unit
) {
    val syncing = state.syncing
    val calendars = state.calendars
    // Trailing slashes are removed so that each appended "/themes/..." path joins with exactly one
    // slash.
    val baseUrl = session.serverUrl.trimEnd('/')
    // Calendars marked as decks are listed separately under "cards"
    val (regularBooks, cardBooks) = remember(calendars) {
        // The cards list takes every calendar with mine set, plus any whose name contains "deck"
        // in any case. regular keeps the rest, matched by equality. remember(calendars) reruns
        // this split only when the calendars value changes.
        val cards = calendars.filter { it.mine || it.displayName.contains("deck", ignoreCase = true) }
        val regular = calendars.filter { !cards.contains(it) }
        regular to cards
    }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(ThemeColors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Only the create action is wrapped to dismiss the panel first; the other navigation
        // actions are passed straight through.
        NavigationBar(
            session = session,
            periodTitle = periodTitle,
            viewMode = state.viewMode,
            onPrevious = onPrevious,
            onNext = onNext,
            onPeriodClick = onPeriodClick,
            onCreate = { onDismiss(); onCreate() },
            onToday = onToday,
            onViewMode = onViewMode
        )
        Spacer(modifier = Modifier.height(16.dp))
        // weight(1f) takes the height left under the navigation bar, and the content scrolls when
        // it is taller than that.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.surface)
                    .border(1.dp, ThemeColors.border.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
            ) {
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    SectionHeader(
                        title = "Мои календари",
                        iconUrl = "$baseUrl/themes/sample/images/calendar/plus-icon-black.svg",
                        onClick = onCreateBook
                    )
                    // Regular calendars get the settings callback; the card calendars below are
                    // drawn without it and so never show a menu button.
                    regularBooks.forEach { item ->
                        CalendarItem(item = item, onToggle = onToggleCalendar, onSettings = onCalendarSettings)
                    }
                    if (cardBooks.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // With a null icon and null click, the header shows only its title.
                        SectionHeader(title = "Карточки", iconUrl = null, onClick = null)
                        cardBooks.forEach { item ->
                            CalendarItem(item = item, onToggle = onToggleCalendar)
                        }
                    }
                }
                HorizontalDivider(color = ThemeColors.border.copy(alpha = 0.6f))
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                    MenuRow("$baseUrl/themes/sample/images/calendar/basket-black.svg", "Корзина") {
                        onDismiss(); onOpenTrash()
                    }
                    // The unplanned-tasks row appears only when work mode is on in the user
                    // settings.
                    if (state.userSettings.calendarWorkMode) {
                        MenuRow("$baseUrl/themes/sample/images/calendar/blank-box-gray.svg", "Незапланированные задачи") {
                            onDismiss(); onOpenTasks()
                        }
                    }
                    MenuRow("$baseUrl/themes/sample/images/calendar/settings-gray.svg", "Параметры календаря") {
                        onDismiss(); onOpenAppSettings()
                    }
                    MenuRow("$baseUrl/themes/sample/images/calendar/calendar-edit-export-white.svg", "Синхронизация с телефоном") {
                        onDismiss(); onOpenSettings()
                    }
                    // The sync button exists only while sync is enabled. While a sync runs it is
                    // disabled and relabeled, so it can't be tapped again until syncing clears.
                    if (state.syncEnabled) {
                        PrimaryButton(
                            text = if (syncing) "Синхронизация…" else "Синхронизировать сейчас",
                            onClick = onSyncNow,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            enabled = !syncing
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one calendar row. Tapping the row or the checkbox calls onToggle with the item, and the
 * checkbox shows the item's visible flag in the calendar's color.
 */
@Composable
fun CalendarItem(
    item: CalendarBookItem,
    onToggle: (CalendarBookItem) -> Unit,
    onSettings: ((CalendarBookItem) -> Unit)? = null
) {
    // A null color becomes empty text, which leads straight to the fallback color.
    val rawColor = item.color?.trim()?.toString() ?: ""
    // Drops a leading '#', reads the first six characters as hex and forces full opacity by ORing
    // in 0xFF000000, so "#3A87AD" becomes 0xFF3A87AD. Text that is not valid hex makes runCatching
    // return null.
    val color = (if (rawColor.isNotBlank()) {
        runCatching { Color(rawColor.removePrefix("#").take(6).toLong(16) or 0xFF000000L) }.getOrNull()
    } else {
        // Falls back to a palette entry picked from the id's hash, so the same id keeps the same
        // color: a hash of 13 gives 13 % 6 = 1, the second color.
        null
    }) ?: EVENT_COLORS[abs(item.id.hashCode()) % EVENT_COLORS.size]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onToggle(item) }
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderCheckbox(color = color, checked = item.visible, onClick = { onToggle(item) })
        Text(
            text = item.displayName,
            modifier = Modifier.weight(1f),
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )
        // The menu button appears only when a settings callback is given and the calendar is not
        // the user's own.
        if (onSettings != null && !item.mine) {
            IconButton(onClick = { onSettings(item) }, modifier = Modifier.size(28.dp)) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null, tint = ThemeColors.textSecondary)
            }
        }
    }
}

/**
 * Shows a title on the left, and a 28dp tappable add icon on the right only when both iconUrl and
 * onClick are given.
 */
@Composable
fun SectionHeader(title: String, iconUrl: String?, onClick: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge
        )
        if (iconUrl != null && onClick != null) {
            Box(modifier = Modifier.size(28.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
                AsyncImage(model = iconUrl, contentDescription = "Добавить", modifier = Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Stacks two rows. The first holds the previous and next arrows around the tappable period title.
 * The second holds the gradient create button and the Today button, which share the width equally,
 * and a fixed 40dp compact view-mode picker.
 */
@Composable
fun NavigationBar(
    session: AuthSession,
    periodTitle: String,
    viewMode: ViewMode,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onPeriodClick: () -> Unit,
    onCreate: () -> Unit,
    onToday: () -> Unit,
    onViewMode: (ViewMode) -> Unit
) {
    // Trailing slashes are trimmed as in CalendarScreen, so the icon paths join with one slash.
    val baseUrl = session.serverUrl.trimEnd('/')
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(1.dp, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.background)
                .border(1.dp, ThemeColors.border.copy(alpha = 0.6f), RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NavIconButton(iconUrl = "$baseUrl/themes/sample/images/left-arrow-black.svg", onClick = onPrevious)
            Box(
                modifier = Modifier.weight(1f).border(1.dp, ThemeColors.border),
                contentAlignment = Alignment.Center
            ) {
                // The whole title width is tappable, and the title is kept to one line with an
                // ellipsis.
                Text(
                    text = periodTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onPeriodClick)
                        .padding(horizontal = 8.dp, vertical = 10.dp),
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            NavIconButton(iconUrl = "$baseUrl/themes/sample/images/right-arrow-black.svg", onClick = onNext)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.linearGradient(listOf(ThemeColors.gradientStart, ThemeColors.gradientEnd)))
                    .clickable(onClick = onCreate)
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = "$baseUrl/themes/sample/images/calendar/plus-icon-black.svg",
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Событие",
                    color = ThemeColors.onGradient,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.accentLight)
                    .border(1.dp, ThemeColors.border, RoundedCornerShape(8.dp))
                    .clickable(onClick = onToday),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Сегодня",
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            ViewModeSelector(session = session, viewMode = viewMode, onViewMode = onViewMode, compact = true)
        }
    }
}

/**
 * Gives a 16dp icon a 40dp touch target.
 */
@Composable
fun NavIconButton(iconUrl: String, onClick: () -> Unit) {
    Box(modifier = Modifier.size(40.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

/**
 * Shows a switch that turns sync on or off, and the device calendars as a single choice. A
 * calendar's checkbox is checked only when its id equals selectedDeviceCalendarId. The confirm
 * button starts a sync and is disabled while one runs; Close dismisses.
 */
@Composable
fun SyncSettingsDialog(
    state: CalendarUiState,
    onDismiss: () -> Unit,
    onSyncEnabledChange: (Boolean) -> Unit,
    onSelectCalendar: (Long) -> Unit,
    onSyncNow: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSyncNow, enabled = !state.syncing) {
                Text(if (state.syncing) "Синхронизация…" else "Синхронизировать сейчас")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Закрыть")
            }
        },
        title = { Text("Синхронизация") },
        text = {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Синхронизация", modifier = Modifier.weight(1f), color = ThemeColors.textPrimary)
                    // The switch only reflects syncEnabled; it flips once the caller updates the
                    // state.
                    Switch(checked = state.syncEnabled, onCheckedChange = onSyncEnabledChange)
                }
                // Tapping the row or its checkbox reports the same id. An empty device list leaves
                // only the switch.
                state.deviceCalendars.forEach { book ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onSelectCalendar(book.id) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = book.id == state.selectedDeviceCalendarId, onCheckedChange = { onSelectCalendar(book.id) })
                        Text(book.displayName, color = ThemeColors.textPrimary)
                    }
                }
            }
        }
    )
}

/**
 * Shows a 40dp button with the current mode's icon that opens a dropdown of all ViewMode values in
 * declaration order.
 */
@Composable
fun ViewModeSelector(session: AuthSession, viewMode: ViewMode, onViewMode: (ViewMode) -> Unit, compact: Boolean = false) {
    // The open flag is remembered per call site, so the header picker and the navigation-bar
    // picker open separately.
    val expanded = remember { mutableStateOf(false) }
    val baseUrl = session.serverUrl.trimEnd('/')
    // Compact mode draws a circle on the background color; otherwise a 10dp rounded square on the
    // surface color.
    val shape = if (compact) CircleShape else RoundedCornerShape(10.dp)
    Box {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(shape)
                .background(if (compact) ThemeColors.background else ThemeColors.surface)
                .border(1.dp, ThemeColors.border, shape)
                .clickable { expanded.value = true },
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = viewModeIconPath(baseUrl, viewMode),
                contentDescription = viewMode.label,
                modifier = Modifier.size(18.dp)
            )
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Choosing an item closes the menu before the choice is reported.
            ViewMode.values().forEach { mode ->
                DropdownMenuItem(
                    text = { Text(mode.label) },
                    onClick = {
                        expanded.value = false
                        onViewMode(mode)
                    },
                    leadingIcon = {
                        AsyncImage(
                            model = viewModeIconPath(baseUrl, mode),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows the week containing selectedDate as a horizontally scrolling strip of seven 120dp columns,
 * Monday to Sunday. The selected day gets the accent fill and primary border, and tapping a column
 * reports its date.
 */
@Composable
fun WeekView(
    selectedDate: LocalDate,
    events: List<CalendarEventItem>,
    onSelectDay: (LocalDate) -> Unit,
    onEventClick: (CalendarEventItem) -> Unit
) {
    var weekStart = selectedDate
    // Walks back to Monday; a Sunday steps back six days.
    while (weekStart.dayOfWeek.value != 1) {
        weekStart = weekStart.minusDays(1)
    }
    val weekEnd = weekStart.plusDays(6)
    val days = (0..6).map { weekStart.plusDays(it.toLong()) }
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Whether an event belongs to a day is decided by AppUtils.isEventOnDate. The full list is
        // filtered once per day, making seven passes over it.
        days.forEach { day ->
            val dayEvents = events.filter { AppUtils.isEventOnDate(it, day) }
            Column(
                modifier = Modifier
                    .width(120.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (day == selectedDate) ThemeColors.accentLight else ThemeColors.surface)
                    .border(1.dp, if (day == selectedDate) ThemeColors.primary else ThemeColors.border, RoundedCornerShape(12.dp))
                    .clickable { onSelectDay(day) }
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // dayOfWeek.value runs 1..7, so subtracting one indexes the Monday-first name
                // list.
                Text(
                    text = WEEKDAY_NAMES[day.dayOfWeek.value - 1],
                    color = ThemeColors.textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    text = day.dayOfMonth.toString(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Shows at most four events and counts the rest, so six events give four rows and
                // "+2".
                dayEvents.take(4).forEach { ev ->
                    EventItem(event = ev, onClick = { onEventClick(ev) })
                }
                if (dayEvents.size > 4) {
                    Text(
                        text = "+${dayEvents.size - 4}",
                        color = ThemeColors.textMuted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width tappable row with a 20dp icon and a title.
 */
@Composable
fun MenuRow(iconUrl: String, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(20.dp))
        Text(
            text = title,
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Maps each view mode to its icon under the server's theme path. A when expression over an enum
 * must cover every constant, so adding a ViewMode will not compile until a path is added here.
 */
fun viewModeIconPath(baseUrl: String, viewMode: ViewMode): String = when (viewMode) {
    ViewMode.DAY -> "$baseUrl/themes/sample/images/calendar/day-grid-black.svg"
    ViewMode.WEEK -> "$baseUrl/themes/sample/images/calendar/week-grid-black.svg"
    ViewMode.MONTH -> "$baseUrl/themes/sample/images/calendar/mounth-grid-black.svg"
    ViewMode.YEAR -> "$baseUrl/themes/sample/images/calendar/year-grid-black.svg"
    ViewMode.LIST -> "$baseUrl/themes/sample/images/calendar/list-grid-black.svg"
}
