package app.main

import app.account.F7Notification

/** The notification sheet's item: a server notification (F7Notification). */
typealias NotificationItem = F7Notification
