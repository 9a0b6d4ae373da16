package animation

/** Compose's EnterExitState (PreEnter, Visible, PostExit) under the name DispatchLambda uses. */
typealias FrameAnalyzer = androidx.compose.animation.EnterExitState
