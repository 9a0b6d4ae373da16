package bb

import androidx.work.WorkInfo

/** WorkManager's WorkInfo under its R8 name: [b] its state. */
class i0_2(@JvmField val info: WorkInfo) {
    @JvmField val b: WorkInfo.State = info.state
}
