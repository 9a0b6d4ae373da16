/*
 * Three WorkManager log tags, each built by Logger.tagWithPrefix.
 */
package constraints

import androidx.work.Logger

/** Log tags of WorkManager's broadcast constraint trackers. */
object ChargingTrackerTag {
    @JvmField val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}

object BatteryLevelTrackerTag {
    @JvmField val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}

object StorageTrackerTag {
    @JvmField val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
