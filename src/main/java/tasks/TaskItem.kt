package tasks

import java.time.LocalDateTime

/**
 * A task of the day list (app.ui.compose2.SwitchLambda kind 3, which nothing in the sources builds): its [title],
 * its [due] time (formatting.TaskFormatter.summary), a [note] (blank for none) and the [caption] line under them.
 */
data class TaskItem(val title: String, val due: LocalDateTime?, val note: String, val caption: String)

/** A task with no due date (SwitchLambda kind 4's sheet): its [title] and a [details] line. */
data class UnscheduledTask(val title: String, val details: String)
