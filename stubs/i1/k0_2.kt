package i1

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State

/** MutableTransitionState (Compose animation-core); the bridge step makes the real class implement it: c its target state. */
interface k0_2<S> {
    val c: State<S>
        get() = object : State<S> {
            @Suppress("UNCHECKED_CAST")
            override val value: S get() = (this@k0_2 as MutableTransitionState<S>).targetState
        }
}
