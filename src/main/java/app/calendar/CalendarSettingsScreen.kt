/*
 * Builds a calendar settings panel for renaming a calendar, picking its colour from a fixed
 * palette, sharing it with people or groups, and deleting it. The caller owns the name, color,
 * shareQuery and confirmDelete states. The screen writes user input straight into them and reads
 * them back when a button is pressed. Share suggestions and current sharees come from
 * CalendarUiState. Every change is reported through callbacks, so nothing is stored by the screen
 * itself. Deletion takes two taps: the first only flips confirmDelete, which swaps the button row
 * for a confirmation prompt.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.Accent
import app.ui.compose2.AppButton
import app.ui.compose2.DividerColor
import app.ui.compose2.TextPrimary
import app.account.DavSharee
import app.ui.AppTextField

@Composable
fun CalendarSettingsScreen(
        state: CalendarUiState,
        onDismiss: () -> Unit,
        name: MutableState<String>,
        color: MutableState<String>,
        shareQuery: MutableState<String>,
        onShareQueryChange: (String) -> Unit,
        onPickSuggestion: (CalendarShareeSuggestion, String) -> Unit,
        onRemoveSharee: (DavSharee) -> Unit,
        confirmDelete: MutableState<Boolean>,
        onSave: (String, String) -> Unit,
        onDeleteCalendar: () -> Unit
) {
    // The panel takes 94% of the available width and has rounded corners.
    Surface(
            modifier = Modifier.fillMaxWidth(0.94f),
            shape = RoundedCornerShape(16.dp),
            color = androidx.compose.ui.graphics.Color(o3.r_2.c.toULong())
    ) {
        // The column scrolls vertically so the bottom button row can still be reached when the
        // sharee list grows. The 12dp spacing separates every section.
        Column(
                modifier =
                        Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
                                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // SpaceBetween pushes the title to the left edge and the close button to the right
            // edge.
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        "Настройки календаря",
                        color = TextPrimary,
                        fontWeight = w4.s_2.i0,
                        style = MaterialTheme.typography.titleLarge
                )
                // Closing only calls onDismiss and never onSave. Unsaved edits remain only in the
                // caller's name and color states.
                IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }

            SectionHeader("Название")
            SectionCard(null) {
                // Typing changes name.value at once, but the new name is sent out only when Save
                // passes name.value to onSave.
                AppTextField(value = name.value, onValueChange = { name.value = it })
            }

            SectionHeader("Цвет")
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each palette entry gets weight 1f, so all swatches share the row width equally,
                // whatever the palette size.
                for (hex in calendarColors) {
                    // The case-insensitive match lets a stored "#ff8800" highlight a swatch
                    // written as "#FF8800".
                    val selected = color.value.equals(hex, ignoreCase = true)
                    // Clipping comes before background, so the fill is drawn as a circle. The
                    // border is added only to the selected swatch. A click stores the palette's
                    // own spelling of the hex, which replaces any differently cased value.
                    Box(
                            Modifier.weight(1f)
                                    .height(36.dp)
                                    .clip(CircleShape)
                                    .background(parseColor(hex))
                                    .then(
                                            if (selected) Modifier.border(3.dp, TextPrimary, CircleShape)
                                            else Modifier
                                    )
                                    .clickable { color.value = hex }
                    )
                }
            }

            SectionHeader("Поделиться")
            SectionCard(ba.f0_2.p()) {
                // The text field and the onShareQueryChange callback both use the shareQuery
                // state.
                AppTextField(
                        value = shareQuery.value,
                        onValueChange = {
                            shareQuery.value = it
                            onShareQueryChange(it)
                        }
                )
            }

            // The busy flag disables the save button and both delete buttons, and it switches
            // their labels to progress text.
            val saving = state.editCalendarBusy
            // At most five suggestions are shown. take(5) returns the whole list when it has fewer
            // entries and shows nothing when it is empty. Groups get a prefix, and a click passes
            // the suggestion with the current query text.
            for (suggestion in state.shareeSuggestions.take(5)) {
                Text(
                        (if (suggestion.isGroup) "Группа: " else "") + suggestion.label,
                        modifier =
                                Modifier.clickable { onPickSuggestion(suggestion, shareQuery.value) }
                                        .padding(start = 8.dp),
                        color = Accent,
                        fontSize = 13.sp
                )
            }

            // There is one row per current share. The suffix shows whether that sharee may edit or
            // only read.
            for (sharee in state.editCalendarShares) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f with a single line and an ellipsis keeps a long name from pushing
                    // the remove button off the row.
                    Text(
                            sharee.displayName +
                                    if (sharee.writable) " (редактирование)" else " (чтение)",
                            modifier = Modifier.weight(1f),
                            color = TextPrimary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                    // Removal is passed to the caller, and the row disappears only when
                    // editCalendarShares no longer contains this sharee.
                    IconButton(onClick = { onRemoveSharee(sharee) }, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            HorizontalDivider(color = DividerColor)

            // While confirmDelete is false, the normal delete and save row is shown. Otherwise a
            // confirmation prompt takes its place.
            if (!confirmDelete.value) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // This button does not delete anything. It only switches to the confirmation
                    // view.
                    TextButton(onClick = { confirmDelete.value = true }, enabled = !saving) {
                        Text("Удалить календарь")
                    }
                    // onSave receives the current values of both hoisted states in the order name,
                    // then colour.
                    AppButton(
                            text = if (saving) "Сохранение…" else "Сохранить",
                            onClick = { onSave(name.value, color.value) },
                            enabled = !saving
                    )
                }
            } else {
                Text(
                        "Удалить календарь и все его события?",
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = w4.s_2.h0
                )
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                ) {
                    // Cancel stays enabled even while busy and only resets the confirmation flag.
                    TextButton(onClick = { confirmDelete.value = false }) { Text("Отмена") }
                    Spacer(Modifier.width(8.dp))
                    // The calendar is deleted only through onDeleteCalendar, which is reachable
                    // only after the confirmation step.
                    TextButton(onClick = onDeleteCalendar, enabled = !saving) {
                        Text(if (state.editCalendarBusy) "Удаление…" else "Удалить")
                    }
                }
            }
        }
    }
}
