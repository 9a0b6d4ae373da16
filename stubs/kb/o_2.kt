package kb

/** WorkManager's ForegroundUpdater under its R8 name. */
typealias o_2 = androidx.work.ForegroundUpdater
