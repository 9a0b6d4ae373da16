package app.core2

/** WorkManager's WorkRequest. */
typealias ChatListState = androidx.work.WorkRequest

/** WorkManager's ExistingWorkPolicy. */
typealias ExistingPolicy = androidx.work.ExistingWorkPolicy
