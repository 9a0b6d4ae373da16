package p3

/**
 * Compose ui-text's TextInclusionStrategy lambdas under their R8 name: [s] picks the strategy (14 is AnyOverlap,
 * the others ContainsCenter); app.compose.content.Message2 runs the chosen test on the two rectangles.
 */
class d_2(@JvmField val s: Int)
