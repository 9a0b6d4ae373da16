package trackers

/** WorkManager ConstraintTracker (any state type). */
typealias ConstraintTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<*>

/** WorkManager BatteryNotLowTracker. */
typealias BatteryMonitor = androidx.work.impl.constraints.trackers.BatteryNotLowTracker
