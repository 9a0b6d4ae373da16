// Stand-ins: Compose foundation's file-private layout nodes (OffsetNode, OffsetPxNode, PaddingNode), not reachable from
// its public API, under their R8 names; written from their callers in app/lambdas/LambdaDispatch.kt. Nothing in the
// build makes one.
package q1

/** OffsetNode: o0 and p0 the x and y offsets (Dp as floats), q0 whether it follows the layout direction. */
abstract class e1_2 {
    abstract val o0: Float
    abstract val p0: Float
    abstract val q0: Boolean
}

/** OffsetPxNode: o0 the offset block (a Density to a packed IntOffset), p0 whether it follows the layout direction. */
abstract class g1_2 {
    abstract val o0: (Any?) -> Any?
    abstract val p0: Boolean
}

/** PaddingNode: o0 and p0 the start and top padding (Dp as floats), s0 whether it follows the layout direction. */
abstract class i1_2 {
    abstract val o0: Float
    abstract val p0: Float
    abstract val s0: Boolean
}
