package i1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** Compose animation-core top-level functions: a = Animatable(initialValue), o = the context's duration scale. */
object d_2 {
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** CoroutineContext.durationScale: the MotionDurationScale's factor, 1 without one. */
    @JvmStatic
    fun o(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
