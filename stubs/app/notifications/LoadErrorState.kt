package app.notifications

/**
 * Stand-in for RxJava 2's package-private NotificationLite.ErrorNotification: a subject's stored error
 * (app.subjects.Conversations.valueRef holds one once the subject failed).
 */
class LoadErrorState(@JvmField val error: Throwable)
