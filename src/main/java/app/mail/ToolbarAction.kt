package app.mail

/**
 * Pairs a toolbar command with an icon URL and an optional value.
 */
data class ToolbarAction(val command: String, val iconUrl: String, val value: String?)
