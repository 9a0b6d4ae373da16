package animation

/** Compose's AnimationVector under an invented name. */
typealias AnimVector = androidx.compose.animation.core.AnimationVector
