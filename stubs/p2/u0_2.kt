package p2

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Material 3's clock-dial node (internal): q0 its time-picker state, r0 whether a tap switches to
 * the minutes, t0 the animation spec of its moves, B0() its coroutine scope. Nothing in the build makes one.
 */
abstract class u0_2 : Modifier.Node() {
    abstract val q0: n_2
    abstract val r0: Boolean
    abstract val t0: Any?

    fun B0(): CoroutineScope = coroutineScope
}
