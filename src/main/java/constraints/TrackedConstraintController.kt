/*
 * One controller class covers several constraint kinds. An integer type selects its scheduler
 * limit, decides when a tracked state counts as constrained, and picks which work constraint it
 * answers for.
 */
package constraints

import android.os.Build
import androidx.work.impl.constraints.NetworkState
import trackers.BatteryMonitor
import trackers.ConstraintTracker
import work.NetworkType
import app.compat2.DeleteConversationInput

class TrackedConstraintController : BaseConstraintController {
    val type: Int

    override val schedulerLimit: Int

    constructor(tracker: ConstraintTracker, type: Int) : super(tracker) {
        this.type = type
        // Codes 2 and 3 get limit 7, code 4 gets 9, and any other code gets 6; the battery
        // constructor instead fixes type 1 with limit 5.
        schedulerLimit = when (type) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    constructor(tracker: BatteryMonitor) : super(tracker) {
        type = 1
        schedulerLimit = 5
    }

    /**
     * Types 2 and 3 read a network state, constrained when it is unconnected or, respectively,
     * unvalidated or metered. Any other type treats the state as a Boolean that is constrained
     * when false.
     */
    override fun isConstrained(state: Any): Boolean {
        return when (type) {
            2 -> !(state as NetworkState).isConnected || !state.isValidated
            3 -> !(state as NetworkState).isConnected || state.isMetered
            else -> !(state as Boolean)
        }
    }


    override fun hasConstraint(workState: DeleteConversationInput): Boolean {
        val constraints = workState.constraints
        return when (type) {
            0 -> constraints.requiresCharging()
            1 -> constraints.requiresBatteryNotLow()
            2 -> constraints.requiredNetworkType === NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType === NetworkType.UNMETERED ||
                    (Build.VERSION.SDK_INT>=30 && constraints.requiredNetworkType ===NetworkType.TEMPORARILY_UNMETERED)
            else -> constraints.requiresStorageNotLow()
        }
    }
}
