package app.settings

/** Stand-in for Compose animation's Transition.TransitionAnimationState: one animated value of a transition (ChatKey). */
interface FilesUiState {
    fun updateTargetValue(targetValue: Any?, animationSpec: Provider)

    fun updateInitialAndTargetValue(initialValue: Any?, targetValue: Any?, animationSpec: Provider)
}
