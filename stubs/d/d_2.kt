package d

import androidx.lifecycle.compose.LifecycleStartStopEffectScope

/**
 * lifecycle-runtime-compose's LifecycleStopOrDisposeEffectResult under its R8 name, as app.ui4.UiActionFunction kind 1
 * builds it for the lifecycle scope and the view model: a runs the stop or dispose effect; what that effect does is
 * not in the sources, so it does nothing.
 */
open class d_2(@Suppress("UNUSED_PARAMETER") scope: LifecycleStartStopEffectScope?, @Suppress("UNUSED_PARAMETER") holder: g_2?) :
    androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {}

    fun a() = runStopOrDisposeEffect()
}
