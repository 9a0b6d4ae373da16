package app.chat.pinned

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import app.units.VelocityValues
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in: foundation's ScrollableNode (internal there) as app.dispatch.ReferenceLambda's bound receiver, written
// from its callers: scopeHolder is its nested-scroll dispatcher, onScrollStopped its scrolling logic's
// onScrollStopped(velocity, isMouseWheel = true) that a wheel scroll's end launches (ScrollCoroutine).

class ScrollController(
    @JvmField val scopeHolder: NestedScrollDispatcher,
    @JvmField val onScrollStopped: suspend (Velocity) -> Unit,
)

/** The launched wheel-stop step: the controller's onScrollStopped with the packed velocity (x in the upper 32 bits). */
@Suppress("UNUSED_PARAMETER")
class ScrollCoroutine(
    private val controller: ScrollController,
    private val velocity: Long,
    completion: Continuation<*>?,
    mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        controller.onScrollStopped(Velocity(VelocityValues.getX(velocity), VelocityValues.getY(velocity)))
}
