package app.filesystem

/** WorkManager's WorkContinuationImpl. */
typealias ChainedTask = androidx.work.impl.WorkContinuationImpl
