// Stand-in: Compose foundation's internal LazyGridMeasureResult, not reachable from its public API; written from its
// callers in app.flow.DispatchFunction (kind 7, the grid state's scroll) and app.calendar.ActionLambda (kind 18).
package t1

/** q is the grid's orientation. */
open class n_2(@JvmField val q: m1.f2_2) {
    /** copyWithScrollDeltaWithoutRemeasure(delta, updateAnimations): null, so the caller remeasures. */
    open fun a(delta: Int, updateAnimations: Boolean): n_2? = null
}
