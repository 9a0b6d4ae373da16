@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package animation

/** Compose's AnimationVector. */
typealias Vector = androidx.compose.animation.core.AnimationVector

/** Compose's FloatAnimationSpec. */
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec

/** Compose's FloatSpringSpec (dampingRatio, stiffness, visibilityThreshold). */
typealias SpringFloatSpec = androidx.compose.animation.core.FloatSpringSpec

/** Compose's internal Animations: the float spec for each vector index. */
typealias AnimationSpecs = androidx.compose.animation.core.Animations

/** Compose's ArcSpline.Arc (mode, time1, time2, x1, y1, x2, y2). */
typealias ArcSegment = androidx.compose.animation.core.ArcSpline.Arc

/** Compose's VectorizedAnimationSpec under an invented name. */
interface VectorizedSpec {
    fun isInfinite(): Boolean
    fun durationNanos(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Long
    fun valueAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector
    fun velocityAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector
    fun endVelocity(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector
}

/** Compose's FloatDecayAnimationSpec under an invented name. */
interface FloatDecaySpec {
    fun absoluteVelocityThreshold(): Float
    fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun velocityAt(initialVelocity: Float, playTimeNanos: Long): Float
    fun decayDurationNanos(initialVelocity: Float): Long
    fun targetValue(initialValue: Float, initialVelocity: Float): Float
}
