package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import runtime.composeWith
import state.DialogState
import windows.DialogConfig

/**
 * Stand-in for a private composable of Compose UI's AndroidDialog (DelegatingComposable variant 2 restarts it):
 * while [shown], tells [state] when it leaves the composition.
 */
fun StateDialog(shown: Boolean, config: DialogConfig, state: DialogState, composer: Composer, changed: Int) = composeWith(composer) {
    if (shown) DisposableEffect(state) { onDispose { state.onDisposed() } }
}
