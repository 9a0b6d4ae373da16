package app.account

import android.net.ConnectivityManager

/** Tracks one device state (WorkManager's ConstraintTracker). */
typealias ConstraintTracker = trackers.ConstraintTracker

/** Tracks the battery level. */
typealias BatteryMonitor = trackers.BatteryMonitor

/** WorkManager's constraint controllers: the tracker each one reads, and which constraint (type). */
typealias ConstraintTrackerController = constraints.TrackedConstraintController

/** The charging constraint's controller. */
class ChargingController(@JvmField val tracker: ConstraintTracker)

/** The device-idle constraint's controller. */
class IdleController(@JvmField val tracker: ConstraintTracker)

/** The network request constraint's controller (SDK 28 and above). */
class NetworkCallbackController(@JvmField val manager: ConnectivityManager)

/** WorkManager's constraints tracking: its log tag. */
object ConstraintsTrackers {
    @JvmField
    val TAG: String = bb.w_2.g("WorkConstraintsTracker")
}
