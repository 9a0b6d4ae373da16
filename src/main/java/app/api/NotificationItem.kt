package app.api

/** A server notification as the notifications API hands it (FileLoadAction.loadNotifications): app.account.F7Notification. */
typealias NotificationItem = app.account.F7Notification
