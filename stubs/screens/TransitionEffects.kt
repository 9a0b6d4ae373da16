@file:JvmName("TransitionEffects")

package screens

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/** Compose's empty onDispose {} result (kind 1, the only kind built: a Transition's frame loop needs no cleanup). */
class EffectDisposer(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

/**
 * Compose animation-core Transition.animateTo's frame loop (its launched suspend lambda): while the
 * scope is active, every frame advances [transition] at the context's motion duration scale.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TaskListRecomposeLambda(transition: Transition<*>, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    while (isActive) {
        withFrameNanos(app.settings.i1_2(transition, scale))
    }
}
