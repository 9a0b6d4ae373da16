@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h1

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.TransitionData

/** ExitTransition (Compose animation); the bridge step makes the real class implement it: a its data, whose d is hold. */
interface s0_2 {
    val a: Data
        get() = Data((this as ExitTransition).data)

    class Data(private val data: Any) {
        val d: Boolean get() = (data as TransitionData).hold
    }
}
