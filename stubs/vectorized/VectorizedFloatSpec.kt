@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vectorized

/** Compose's VectorizedFloatAnimationSpec over AnimationVector (built from an Animations). */
typealias VectorizedFloatSpec = androidx.compose.animation.core.VectorizedFloatAnimationSpec<androidx.compose.animation.core.AnimationVector>
