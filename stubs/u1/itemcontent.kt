// Stand-ins: Compose foundation's internal LazyLayoutItemContentFactory, its CachedItemContent, LazyLayoutMeasureScopeImpl
// and the measure policy it is measured with, not reachable from the public API; written from their callers in
// app.talk.ComposeLambdaDispatcher (kinds 14 and 15).
package u1

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.MeasureResult

/** LazyLayoutItemContentFactory: a the saveable state holder, b the item provider (b.a() gives a u1.x_2). */
class w_2(@JvmField val a: SaveableStateHolder, @JvmField val b: dm.a_2)

/** CachedItemContent: a the item's key, c its last known index, content its cached content lambda. */
class v_2(@JvmField val a: Any, @JvmField var c: Int) {
    @JvmField var content: Any? = null
}

/** LazyLayoutMeasureScopeImpl over an item content factory and the subcompose scope it measures in. */
class c0_2(@JvmField val itemContentFactory: w_2, @JvmField val subcomposeScope: f4.u1_2)

/** The lazy layout's measure policy: a(scope, constraints) measures with packed constraints. */
fun interface b0_2 {
    fun a(scope: c0_2, constraints: Long): MeasureResult
}
