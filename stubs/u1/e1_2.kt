// Stand-in: Compose foundation's internal TraversablePrefetchStateNode (lazy layout prefetch), not reachable from its
// public API; written from its caller in app.flow.DispatchFunction (kind 16): o0 the node's prefetch state.
package u1

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

class e1_2(@JvmField var o0: LazyLayoutPrefetchState)
