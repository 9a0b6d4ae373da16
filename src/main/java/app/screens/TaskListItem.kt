package app.screens

/**
 * displayName may be null; href is the value passed on when a list is selected.
 */
data class TaskListItem(val href: String, val displayName: String?, val slug: String)
