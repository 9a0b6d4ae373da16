package logging

/** WorkManager's logger under the name the code uses. */
typealias WorkLogger = androidx.work.Logger
