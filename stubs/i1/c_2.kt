package i1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Animatable (Compose animation-core); the bridge step makes the real class implement it.
 * d = value, c = animateTo (no spec: the animatable's default spring), f = snapTo.
 */
interface c_2 {
    fun d(): Any? = (this as Animatable<*, *>).value

    @Suppress("UNCHECKED_CAST")
    suspend fun c(targetValue: Any?, spec: AnimationSpec<*>?): Any? {
        val animatable = this as Animatable<Any?, AnimationVector>
        return if (spec == null) {
            animatable.animateTo(targetValue)
        } else {
            animatable.animateTo(targetValue, spec as AnimationSpec<Any?>)
        }
    }

    /** The target as a state (current.value is targetValue), as animateValueAsState reads it. */
    val current: androidx.compose.runtime.State<Any?>
        get() = androidx.compose.runtime.mutableStateOf((this as Animatable<*, *>).targetValue)

    /** animateTo(targetValue, spec). */
    suspend fun animateTo(targetValue: Any?, spec: AnimationSpec<*>?): Any? = c(targetValue, spec)

    /** The value reached (value), handed to the finished listener. */
    fun targetValue(): Any? = d()

    @Suppress("UNCHECKED_CAST")
    suspend fun f(targetValue: Any?) = (this as Animatable<Any?, AnimationVector>).snapTo(targetValue)

    companion object {
        /** animateTo$default: the caller's continuation drives it; returns the result or COROUTINE_SUSPENDED. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun c(animatable: c_2, targetValue: Any?, spec: AnimationSpec<*>?, continuation: Continuation<*>, mask: Int): Any? {
            val run: suspend () -> Any? = { animatable.c(targetValue, spec) }
            return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
        }
    }
}
