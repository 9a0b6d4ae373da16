/*
 * Collects a flow in one of two ways, chosen by mode. Mode 0 runs the payload action when a true
 * value arrives, the target is non-null and enabled is false. Any other mode forwards the boolean
 * preference named by payload to the target collector, using enabled when the key is unset.
 */
package app.mail

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class GatedCollector(
    private val mode: Int,
    private val enabled: Boolean,
    private val target: Any?,
    private val payload: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            if (value as Boolean && target as Long? != null && !enabled) {
                val action = payload as () -> Unit
                action()
            }
            return
        }

        val flags = value as Preferences
        val flagValue = flags[booleanPreferencesKey(payload as String)]
        val isSendAfterEnabled = flagValue ?: enabled
        (target as FlowCollector<Boolean>).emit(isSendAfterEnabled)
    }
}
