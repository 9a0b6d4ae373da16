package work

/** WorkManager's ListenableWorker. */
typealias BackgroundWorker = androidx.work.ListenableWorker

/** WorkManager's ForegroundInfo: the notification a worker runs in the foreground with. */
typealias NotificationInfo = androidx.work.ForegroundInfo

/** WorkManager's logger. */
typealias WorkLogger = androidx.work.Logger

/** WorkManager's WorkInfo.State (a work spec's state column). */
typealias ContentHelper = androidx.work.WorkInfo.State

/** WorkManager's Constraints (a work spec's constraint columns). */
typealias WorkConstraints = androidx.work.Constraints

/** WorkManager's NetworkType. */
typealias NetworkType = androidx.work.NetworkType
