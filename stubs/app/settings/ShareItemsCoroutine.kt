package app.settings

import androidx.compose.runtime.Composable

/**
 * Stand-in for Compose animation's private Transition.UpdateInitialAndTargetValues over the stand-in types: a seeked
 * transition takes both values, a running one only the new target.
 */
object ShareItemsCoroutine {
    @JvmStatic
    @Composable
    fun run(transition: ChatKey, animation: FilesUiState, initialValue: Any?, targetValue: Any?, animationSpec: Provider) {
        if (transition.isSeeking) {
            animation.updateInitialAndTargetValue(initialValue, targetValue, animationSpec)
        } else {
            animation.updateTargetValue(targetValue, animationSpec)
        }
    }
}
