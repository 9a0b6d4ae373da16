package a4

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

/**
 * A compiled Compose UI lambda class under its R8 name: each instance is one lambda, picked by kind, over
 * one captured value; a = invoke. Kinds are written as their callers come into the build (SharedHelpers
 * only names the type; kind 9, SwitchingSuspendLambda's flow collector, belongs to a file still out). Kind 7
 * (SuspendTask kind 11's snapshot block): AnimatedVisibility's exitFinished, whether the captured transition both
 * is and targets PostExit.
 */
class b_2(@JvmField val kind: Int, @JvmField val captured: Any?) : Function0<Any?> {
    fun a(): Any? = when (kind) {
        7 -> (captured as Transition<*>).let { it.currentState == EnterExitState.PostExit && it.targetState == EnterExitState.PostExit }
        else -> throw UnsupportedOperationException("a4.b_2 kind $kind has no body yet")
    }

    override fun invoke(): Any? = a()
}
