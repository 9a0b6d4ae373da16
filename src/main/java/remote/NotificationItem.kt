package remote

/** A server notification (app.call.SuspendTask kind 21 deletes one by its id): app.account.F7Notification. */
typealias NotificationItem = app.account.F7Notification
