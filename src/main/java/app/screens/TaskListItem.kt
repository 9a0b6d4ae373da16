package app.screens

/**
 * href is the value passed on when a list is selected.
 */
data class TaskListItem(val href: String, val displayName: String, val slug: String)
