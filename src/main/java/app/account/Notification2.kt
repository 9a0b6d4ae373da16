package app.account

/** The notification sheet's name for F7Notification. */
typealias Notification2 = F7Notification
