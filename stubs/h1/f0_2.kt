package h1

/** EnterExitState (Compose animation). */
typealias f0_2 = androidx.compose.animation.EnterExitState
