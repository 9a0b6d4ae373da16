package app.calls

/**
 * A push message as the app shows it: Mail, Talk, Call, Files or a plain Notification.
 */
sealed class PushPayload
