package work

/** WorkManager's ListenableWorker. */
typealias BackgroundWorker = androidx.work.ListenableWorker

/** WorkManager's ForegroundInfo: the notification a worker runs in the foreground with. */
typealias NotificationInfo = androidx.work.ForegroundInfo

/** WorkManager's logger. */
typealias WorkLogger = androidx.work.Logger

/** WorkManager's NetworkType. */
typealias NetworkType = androidx.work.NetworkType
