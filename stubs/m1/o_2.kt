package m1

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope

/** Compose foundation 1.9's LazyLayoutScrollScope(state, scrollScope) under its R8 name; kind 2 is a lazy list's. */
class o_2(kind: Int, scrollScope: ScrollScope, state: Any?) :
    LazyLayoutScrollScope by scope(kind, scrollScope, state)

private fun scope(kind: Int, scrollScope: ScrollScope, state: Any?): LazyLayoutScrollScope = when (kind) {
    2 -> androidx.compose.foundation.lazy.LazyLayoutScrollScope(state as LazyListState, scrollScope)
    else -> throw IllegalStateException("kind $kind is not written")
}
