package app.account

import android.net.ConnectivityManager

/** Tracks one device state (WorkManager's ConstraintTracker). */
interface ConstraintTracker

/** Tracks the battery level. */
interface BatteryMonitor

/** WorkManager's constraint controllers: the tracker each one reads, and which constraint ([kind]). */
class ConstraintTrackerController(@JvmField val tracker: Any, @JvmField val kind: Int) {
    constructor(battery: BatteryMonitor) : this(battery, 1)
}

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
