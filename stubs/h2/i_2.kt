@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package h2

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Foundation's CursorAnimationState (internal) under its R8 name, over a real one: a whether the cursor blinks,
 * b the running blink job, c the cursor's alpha (b and c are private there and read by reflection; the runtime's
 * float state is a t2.z0_2 through the bridge step).
 */
class i_2(animate: Boolean) {
    private val state = CursorAnimationState(animate)

    @JvmField
    val a = state.animate

    @JvmField
    val b: AtomicReference<Job?> = field("animationJob")

    @JvmField
    val c: t2.z0_2 = field("cursorAlpha\$delegate")

    suspend fun snapToVisibleAndAnimate() = state.snapToVisibleAndAnimate()

    private fun <T> field(name: String): T =
        CursorAnimationState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(state) as T
}
