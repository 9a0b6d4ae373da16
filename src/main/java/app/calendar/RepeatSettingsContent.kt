/*
 * Renders the body of the repeat-settings dialog, which edits a caller-owned
 * MutableState<RecurrenceRule> in place. Interval and frequency sit on one row, weekday chips
 * appear only for WEEKLY, and an end-type choice adds either an until-date picker or a count
 * field. Each control writes a fresh copy of the rule back into the same state, which drives
 * recomposition. The rule leaves the dialog only when Apply passes rule.value to onApply. Cancel
 * and the close icon call their own callbacks and do not reset the state here.
 */
package app.calendar

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AccentEnd
import app.ui.AccentStart
import app.ui.PrimaryButton
import app.ui.TextPrimary
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Edits made here stay in rule even after onCancel or onDismiss unless the caller discards them.
 * context is used only to show the platform DatePickerDialog, and dateFormatter only formats the
 * until date.
 */
@Composable
fun RepeatSettingsContent(
    context: Context,
    onDismiss: () -> Unit,
    rule: MutableState<RecurrenceRule>,
    dateFormatter: DateTimeFormatter,
    onCancel: () -> Unit,
    onApply: (RecurrenceRule) -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(0.94f),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Повторять событие",
                    color = TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The close icon calls onDismiss, a callback separate from onCancel. It has no
                // content description.
                IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The interval box has a fixed width, and the frequency selector beside it takes
                // the remaining width through weight.
                SelectorBox(icon = null, modifier = Modifier.width(96.dp)) {
                    RepeatIntervalField(rule)
                }
                // The open flag is remembered across recompositions but starts closed each time
                // this content enters composition.
                val frequencyExpanded = remember { mutableStateOf(false) }
                Box(modifier = Modifier.weight(1f)) {
                    SelectorBox(icon = null, onClick = { frequencyExpanded.value = true }) {
                        RepeatFrequencyLabel(rule)
                    }
                    DropdownMenu(
                        expanded = frequencyExpanded.value,
                        onDismissRequest = { frequencyExpanded.value = false },
                    ) {
                        // The menu gets the same flag, so picking a frequency can close it.
                        EventMenuContent(rule, frequencyExpanded)
                    }
                }
            }

            // Chips show only for WEEKLY. Switching to another frequency does not clear byDays, so
            // earlier picks stay in the rule.
            if (rule.value.freq == "WEEKLY") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // There is one equal-width chip per entry of DAY_CODES, in that order.
                    for (day in RecurrenceRule.DAY_CODES) {
                        // selected is read during composition, so a click toggles relative to what
                        // the chip currently shows.
                        val selected = rule.value.byDays.contains(day)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .clip(CircleShape)
                                .then(
                                    if (selected) {
                                        // A selected chip gets the accent gradient fill.
                                        Modifier.background(Brush.horizontalGradient(listOf(AccentStart, AccentEnd)))
                                    } else {
                                        // An unselected chip gets a plain fill with a circular
                                        // border.
                                        Modifier.background(ChipBackground).border(1.dp, ChipBorder, CircleShape)
                                    },
                                )
                                .clickable {
                                    // toggle the day in the weekly rule
                                    rule.value = rule.value.copy(
                                        byDays = if (selected) {
                                            // Removing only when selected and adding only when not
                                            // selected keeps each day code in byDays at most once.
                                            rule.value.byDays - day
                                        } else {
                                            rule.value.byDays + day
                                        },
                                    )
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Shows the raw day code when DAY_LABELS has no entry for it.
                            Text(
                                text = RecurrenceRule.DAY_LABELS[day] ?: day,
                                color = ChipTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }

            SectionLabel("Окончание")
            val endExpanded = remember { mutableStateOf(false) }
            Box {
                SelectorBox(icon = null, onClick = { endExpanded.value = true }) {
                    RepeatEndLabel(rule)
                }
                DropdownMenu(
                    expanded = endExpanded.value,
                    onDismissRequest = { endExpanded.value = false },
                ) {
                    // The end-type menu gets the rule and the same open flag.
                    RepeatEndMenu(rule, endExpanded)
                }
            }

            // The end type chooses the extra control: nothing for NEVER, a date picker for UNTIL,
            // and a count field for COUNT.
            when (rule.value.endType) {
                RepeatEndType.NEVER -> {}
                RepeatEndType.UNTIL -> {
                    // With no untilDate yet, today plus one month is shown and preset in the
                    // picker. That value is written to the rule only once a date is picked.
                    val untilDate = rule.value.untilDate ?: LocalDate.now().plusMonths(1L)
                    // DatePickerDialog months are zero-based, hence the -1 here and the +1 in the
                    // callback. For example, monthValue 3 opens the picker on 2, and picking it
                    // back gives LocalDate month 3.
                    SelectorBox(
                        icon = Icons.Default.DateRange,
                        onClick = {
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    rule.value = rule.value.copy(untilDate = LocalDate.of(year, month + 1, dayOfMonth))
                                },
                                untilDate.year,
                                untilDate.monthValue - 1,
                                untilDate.dayOfMonth,
                            ).show()
                        },
                    ) {
                        Text(untilDate.format(dateFormatter))
                    }
                }
                RepeatEndType.COUNT -> {
                    SelectorBox(icon = null) {
                        // The count uses the same 1 to 999 clamping as the interval.
                        RepeatCountField(rule)
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onCancel) {
                    Text("Отмена")
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Hands the current rule snapshot to onApply.
                PrimaryButton(text = "Применить", onClick = { onApply(rule.value) })
            }
        }
    }
}

/**
 * Maps RRULE frequency codes to the noun appended after "Каждый(ую) " in the frequency label.
 */
private val FREQUENCY_LABELS = mapOf(
    "DAILY" to "день", "WEEKLY" to "неделю", "MONTHLY" to "месяц", "YEARLY" to "год"
)

/**
 * Label for each end type. RepeatEndLabel falls back to the enum name if one is missing.
 */
private val END_LABELS = mapOf(
    RepeatEndType.NEVER to "Никогда", RepeatEndType.UNTIL to "До даты", RepeatEndType.COUNT to "После повторений"
)

/** Up to three digits; an empty or zero entry gives 1. */
@Composable
private fun PositiveNumberField(value: Int, onValueChange: (Int) -> Unit) {
    // The field always shows the last accepted Int, so values stay within 1..999. For example,
    // "12a4" gives 124 and "98765" gives 987. Deleting the last digit gives 1, so the field never
    // shows empty, and typing a letter alone leaves the number unchanged.
    BasicTextField(
        value = value.toString(),
        onValueChange = { text ->
            val digits = text.filter { it.isDigit() }.take(3)
            onValueChange(digits.toIntOrNull()?.coerceAtLeast(1) ?: 1)
        },
        textStyle = TextStyle(color = TextPrimary, fontSize = 14.sp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/** Digits only; an empty or zero entry keeps interval at 1. */
@Composable
fun RepeatIntervalField(rule: MutableState<RecurrenceRule>) {
    // Writes the clamped interval into a new copy of the rule.
    PositiveNumberField(rule.value.interval) { rule.value = rule.value.copy(interval = it) }
}

@Composable
fun RepeatFrequencyLabel(rule: MutableState<RecurrenceRule>) {
    // For example, freq WEEKLY shows "Каждый(ую) неделю". A code missing from FREQUENCY_LABELS is
    // shown as-is.
    Text("Каждый(ую) " + (FREQUENCY_LABELS[rule.value.freq] ?: rule.value.freq), color = TextPrimary, fontSize = 14.sp)
}

@Composable
fun RepeatEndLabel(rule: MutableState<RecurrenceRule>) {
    // Shows the end-type label, or the enum name when END_LABELS lacks it.
    Text(END_LABELS[rule.value.endType] ?: rule.value.endType.name, color = TextPrimary, fontSize = 14.sp)
}

/** The end type menu: the first commit's AddMenuContent (EventMenuContent.kt). */
@Composable
fun ColumnScope.RepeatEndMenu(rule: MutableState<RecurrenceRule>, expanded: MutableState<Boolean>) = AddMenuContent(rule, expanded)

/** Digits only; an empty or zero entry keeps count at 1. */
@Composable
fun RepeatCountField(rule: MutableState<RecurrenceRule>) {
    // Writes the clamped count into a new copy of the rule.
    PositiveNumberField(rule.value.count) { rule.value = rule.value.copy(count = it) }
}

@Composable
fun ColumnScope.EventMenuContent(rule: MutableState<RecurrenceRule>, expanded: MutableState<Boolean>) {
    // Menu items show the raw frequency codes, not the FREQUENCY_LABELS nouns.
    for (frequency in listOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY")) {
        // The click lambda is remembered with frequency as its only key, so each item keeps the
        // one built on first composition.
        DropdownMenuItem(
            text = { Text(frequency) },
            onClick = remember(frequency) {
                {
                    // Only freq changes. Interval, byDays and end settings stay as they were.
                    rule.value = rule.value.copy(freq = frequency)
                    // Closes the frequency menu after a choice.
                    expanded.value = false
                }
            }
        )
    }
}
