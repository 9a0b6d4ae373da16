package bb

import androidx.work.WorkInfo

/** WorkManager's WorkInfo under its R8 name: [b] its state, as the code's WorkInfo.State (h0_2). */
class i0_2(@JvmField val info: WorkInfo) {
    @JvmField val b: h0_2 = h0_2.valueOf(info.state.name)
}
