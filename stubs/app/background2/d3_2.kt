package app.background2

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose ui's animation scale flow (getAnimationScaleFlowFor, private there). Stand-in: a flow
 * holding the system's animator duration scale as read once, without watching the setting.
 */
object d3_2 {
    @JvmStatic
    fun a(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}
