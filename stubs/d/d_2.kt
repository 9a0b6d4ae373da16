package d

/** lifecycle-runtime-compose's LifecycleStopOrDisposeEffectResult under its R8 name: a runs the stop or dispose effect. */
interface d_2 : androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult {
    fun a() = runStopOrDisposeEffect()
}
