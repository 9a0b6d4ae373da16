package i1

import androidx.compose.animation.core.AnimationScope
import androidx.compose.runtime.State

/** AnimationScope (Compose animation-core); the bridge step makes the real class implement it: e its value as a state, a cancelAnimation. */
interface i_2 {
    val e: State<Any?>
        get() = object : State<Any?> {
            override val value: Any? get() = (this@i_2 as AnimationScope<*, *>).value
        }

    fun a() = (this as AnimationScope<*, *>).cancelAnimation()
}
