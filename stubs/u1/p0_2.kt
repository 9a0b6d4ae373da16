@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u1

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Compose foundation 1.9's LazyLayoutScrollScope.animateScrollToItem (scroll offset 0) under its R8 name, called
 * with the caller's continuation (it returns COROUTINE_SUSPENDED while it runs).
 */
object p0_2 {
    @JvmStatic
    fun a(scope: LazyLayoutScrollScope, index: Int, numOfItemsForTeleport: Int, density: Density, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { scope.animateScrollToItem(index, 0, numOfItemsForTeleport, density) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
