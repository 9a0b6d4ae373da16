package i1

/** FiniteAnimationSpec (Compose animation-core), as the sheet and anchored-drag motion specs take it. */
typealias t0_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
