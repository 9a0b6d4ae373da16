/*
 * Renders the participant availability sheet: a white card around a scrollable column with a
 * header, the event date and one block per attendee listing their busy periods.
 * AvailabilitySheetContent only adds the card and forwards every argument unchanged to
 * AvailabilityContent. The body reads loading, freeBusyError and freeBusyResult from
 * CalendarUiState, and the date and attendees from the draft. Each busy period is compared with
 * the event interval rangeStartMs..rangeEndMs, given in epoch milliseconds. The close icon only
 * calls onClick, and nothing here changes any state.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.content.AppThemeColors
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Подложка листа занятости: скруглённая карточка на 94% ширины с содержимым
 * [AvailabilityContent].
 */
@Composable
fun AvailabilitySheetContent(
    state: CalendarEventDraft,
    viewState: CalendarUiState,
    onClick: () -> Unit,
    rangeStartMs: Long,
    rangeEndMs: Long,
    zone: ZoneId,
    formatter: DateTimeFormatter,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(0.94f),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
    ) {
        AvailabilityContent(
            state = state,
            viewState = viewState,
            onClick = onClick,
            rangeStartMs = rangeStartMs,
            rangeEndMs = rangeEndMs,
            zone = zone,
            formatter = formatter,
        )
    }
}

/**
 * Содержимое листа занятости участников на дату события. Для каждого участника
 * показывает занятые интервалы и отмечает пересечения с интервалом события
 * [rangeStartMs..rangeEndMs].
 */
@Composable
private fun AvailabilityContent(
    state: CalendarEventDraft,
    viewState: CalendarUiState,
    onClick: () -> Unit,
    rangeStartMs: Long,
    rangeEndMs: Long,
    zone: ZoneId,
    formatter: DateTimeFormatter,
) {
    // verticalScroll lets a long attendee list scroll inside the card, but it gives children an
    // unbounded height, so nesting another vertically scrolling layout such as LazyColumn in this
    // column would fail.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Занятость участников",
                color = AppThemeColors.TextPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The button only invokes onClick, so closing the sheet is left to the caller.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(28.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Закрыть",
                )
            }
        }

        // The date always uses a fixed Russian locale, ignoring the device locale and the passed
        // zone and formatter, so month names stay in Russian.
        Text(
            text = state.date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru"))),
            color = AppThemeColors.TextSecondary,
            fontSize = 13.sp,
        )

        // Branch order matters: while loading is true, the loading text wins even if an error or
        // old results are present. The error appears only after loading ends, and attendees are
        // listed only when there is no error.
        when {
            viewState.loading -> Text(
                text = "Загрузка…",
                color = AppThemeColors.TextSecondary,
                fontSize = 14.sp,
            )
            viewState.freeBusyError != null -> Text(
                text = viewState.freeBusyError,
                color = AppThemeColors.Danger,
                fontSize = 14.sp,
            )
            else -> state.attendees.forEach { attendee ->
                val periods = viewState.freeBusyResult[attendee.email] ?: emptyList()
                // confl runs the same overlap test as each period row below, so the warning
                // appears exactly when at least one row is red. Edges that only touch do not
                // count: with the event at 11:00–12:00 and a period at 10:00–11:00, 11:00 < 12:00
                // holds but 11:00 > 11:00 does not.
                val confl = periods.any {
                    it.startEpochMilli < rangeEndMs && it.endEpochMilli > rangeStartMs
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // A blank or whitespace-only display name falls back to the email, which is
                    // also the key into freeBusyResult.
                    Text(
                        text = attendee.displayName.takeIf { it.isNotBlank() } ?: attendee.email,
                        color = AppThemeColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )

                    // An attendee with no entry in freeBusyResult gets an empty list above, so
                    // they are shown as free all day, the same as an attendee with no periods.
                    if (periods.isEmpty()) {
                        Text(
                            text = "Свободен весь день",
                            color = AppThemeColors.Success,
                            fontSize = 13.sp,
                        )
                    } else {
                        periods.forEach { period ->
                            val conflict = period.startEpochMilli < rangeEndMs &&
                                period.endEpochMilli > rangeStartMs
                            // Epoch milliseconds are shown in the passed zone, and the formatter
                            // alone decides which fields appear in the range text.
                            val start = Instant.ofEpochMilli(period.startEpochMilli).atZone(zone)
                            val end = Instant.ofEpochMilli(period.endEpochMilli).atZone(zone)
                            val text = "Занят ${start.format(formatter)}–${end.format(formatter)}"
                            Text(
                                text = text,
                                color = when {
                                    conflict -> AppThemeColors.Danger
                                    else -> AppThemeColors.TextSecondary
                                },
                                fontSize = 13.sp,
                            )
                        }
                    }

                    // The warning comes after all of this attendee's period rows, inside the
                    // attendee's column.
                    if (confl) {
                        Text(
                            text = "⚠ Конфликт со временем события",
                            color = AppThemeColors.Danger,
                            fontSize = 12.sp,
                        )
                    }
                }

                // A divider follows every attendee, including the last one.
                HorizontalDivider(color = AppThemeColors.Divider)
            }
        }
    }
}
