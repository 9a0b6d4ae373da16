/*
 * Draws a scrollable task-settings panel with a header and close button, a default-list picker,
 * and six icon rows that each edit one count. The picker shows the list whose href equals
 * selectedListHref. Tapping it sets expanded to true, and choosing an item closes the menu and
 * passes that list's href to onListSelected. The caller owns every MutableState passed in, and
 * this composable reads and writes them directly. Each write recomposes both this panel and the
 * caller. Icon URLs come from taskIconUrl, combining iconBasePath with a file name.
 */
package app.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screen.RemoteImage as SvgImage
import app.ui.compose2.Palette as AppColors

// Task settings panel with the default list picker.
@Composable
fun TaskListContent(
    iconBasePath: String,
    onClick: () -> Unit,
    expanded: MutableState<Boolean>,
    lists: List<TaskListItem>,
    selectedListHref: String?,
    onListSelected: (String) -> Unit,
    importantCount: MutableState<String>,
    todayCount: MutableState<String>,
    nextWeekCount: MutableState<String>,
    allCount: MutableState<String>,
    currentCount: MutableState<String>,
    doneCount: MutableState<String>,
): Unit {
    // verticalScroll keeps the header, picker and all six rows reachable when they are taller than
    // the screen; spacedBy puts 16dp between each direct child.
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Параметры задач", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // Close only forwards to the caller's onClick; the icon is given no content
            // description.
            IconButton(onClick = onClick) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Text("Список по умолчанию", fontSize = 14.sp, fontWeight = FontWeight.Medium)
        // The Box is the DropdownMenu's parent, so Compose places the menu relative to the picker
        // row rather than the whole column.
        Box {
            // clip comes before clickable so the press ripple follows the rounded 8dp shape.
            // padding comes after clickable, so the full 48dp row, padding included, opens the
            // menu.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppColors.Border, RoundedCornerShape(8.dp))
                    .clickable { expanded.value = true }
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When no list has the selected href, currentList is null and the placeholder text
                // shows. The placeholder uses the secondary colour only when selectedListHref
                // itself is null; a stale href that matches nothing shows it in the primary
                // colour.
                val currentList = lists.firstOrNull { it.href == selectedListHref }
                Text(
                    currentList?.displayName ?: "Название",
                    color = if (selectedListHref == null) AppColors.TextSecondary else AppColors.TextPrimary,
                )
                // The chevron is decorative and has no content description.
                SvgImage(taskIconUrl(iconBasePath, "chevron-down-16.svg"), null, Modifier.size(16.dp))
            }
            // Visibility is driven entirely by the shared expanded state, so a tap outside must
            // reset it to false or the menu would reopen on the next recomposition.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                // Items follow the order of lists. Each click closes the menu before reporting the
                // href, and picking the list that is already selected still calls onListSelected.
                lists.forEach { list ->
                    DropdownMenuItem(
                        text = { Text(list.displayName) },
                        onClick = {
                            expanded.value = false
                            onListSelected(list.href)
                        }
                    )
                }
            }
        }
        HorizontalDivider(color = AppColors.Border)
        // Each row gets the current string and a setter that writes edits back into its own state.
        // For example, typing "5" in the first row sets importantCount.value to "5".
        iconLabelButton(iconBasePath, "important-gray.svg", "Важное", importantCount.value, { importantCount.value = it })
        iconLabelButton(iconBasePath, "calendar-today-gray.svg", "Сегодня", todayCount.value, { todayCount.value = it })
        iconLabelButton(iconBasePath, "calendar-nextweek-gray.svg", "На неделе", nextWeekCount.value, { nextWeekCount.value = it })
        iconLabelButton(iconBasePath, "calendar-icon-gray.svg", "Все", allCount.value, { allCount.value = it })
        iconLabelButton(iconBasePath, "current-gray.svg", "Текущие", currentCount.value, { currentCount.value = it })
        iconLabelButton(iconBasePath, "check-done-gray.svg", "Завершенные", doneCount.value, { doneCount.value = it })
    }
}
