package app.account

/** The notification sheet's actions stand on NotificationParser; the dismiss coroutine names it so. */
typealias NotificationViewModel = NotificationParser
