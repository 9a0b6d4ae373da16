/*
 * Immutable snapshot of the tasks screen whose derived views are recomputed on each read.
 * openTasks and completedTasks split search-matching tasks by completion. groupTasksByDate sorts
 * the open ones and buckets them under date headers with accent colors.
 */
package app.screens

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette as ThemeColors
import java.time.LocalDate

data class TasksUiState(
    val loading: Boolean,
    val saving: Boolean,
    val deletingCompleted: Boolean,
    val lists: List<TaskListItem>,
    @JvmField val selectedListHref: String?,
    val defaultListHref: String?,
    val tasks: List<TaskItem>,
    val completedExpanded: Boolean,
    val searchQuery: String,
    val sortAscending: Boolean,
    val createInputExpanded: Boolean,
    @JvmField val createInputText: String,
    val settingsOpen: Boolean,
    val error: String?,
    val unauthorized: Boolean,
    @JvmField val detailTask: TaskItem?,
    val hideCompleted: Boolean = true,
    val groupByDate: Boolean = true,
    ) {
    val openTasks: List<TaskItem>
        get() = tasks.filter { !it.isCompleted && matchesSearch(it) }

    val completedTasks: List<TaskItem>
        get() = tasks.filter { it.isCompleted && matchesSearch(it) }

    /**
     * groupBy keeps first-appearance order, so the groups follow the sort order.
     */
    fun groupTasksByDate(): List<TaskGroup> {
        val filtered = openTasks
        if (filtered.isEmpty()) return emptyList()
        val today = LocalDate.now()
        // Both directions put undated tasks last, through MAX or MIN. Only ascending breaks date
        // ties by lowercase summary; descending keeps input order, since sortedWith is stable.
        val comparator = if (sortAscending) {
            compareBy<TaskItem>({ parseDueDate(it) ?: LocalDate.MAX }, { it.summary.lowercase() })
        } else {
            compareByDescending<TaskItem> { parseDueDate(it) ?: LocalDate.MIN }
        }
        val accentColors = LinkedHashMap<String, Color>()
        return filtered.sortedWith(comparator).groupBy { task ->
            val date = parseDueDate(task)
            // Dates are placed relative to today. No date, today and yesterday get their own
            // labels. Yesterday and earlier past dates use scrim, and today and future dates use
            // surface.
            val (header, color) = when {
                date == null -> "Без срока" to ThemeColors.surfaceVariant
                date == today -> "Сегодня ${date.format(DateFormats.DATE_FORMAT)}" to ThemeColors.surface
                date == today.minusDays(1) -> "Вчера ${date.format(DateFormats.DATE_FORMAT)}" to ThemeColors.scrim
                date.isBefore(today) -> date.format(DateFormats.DATE_FORMAT) to ThemeColors.scrim
                else -> date.format(DateFormats.DATE_FORMAT) to ThemeColors.surface
            }
            // The first color seen for a header is used for the whole group
            accentColors.putIfAbsent(header, color)
            header
        }.map { (header, items) ->
            TaskGroup(
                title = header,
                accentColor = accentColors[header] ?: ThemeColors.surface,
                tasks = items,
            )
        }
    }

    /**
     * The query is trimmed, so a blank query matches every task. Otherwise the match is
     * case-insensitive on summary or description, with a null description treated as empty.
     */
    fun matchesSearch(task: TaskItem): Boolean {
        val query = searchQuery.trim()
        if (query.isEmpty()) return true
        return task.summary.contains(query, ignoreCase = true) ||
            task.description.orEmpty().contains(query, ignoreCase = true)
    }
}
