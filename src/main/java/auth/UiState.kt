package auth

/** The sign-in screen's state (SessionViewModel.screenState): Initial until something happens, or an [Error]. */
sealed class UiState {
    object Initial : UiState()
}
