package app.notifications

/** RxJava 2's NotificationLite (a subject's stored completion, COMPLETE) under a readable name. */
typealias LoadStatus = io.reactivex.internal.util.NotificationLite
