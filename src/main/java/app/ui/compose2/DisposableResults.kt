package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult

/** UiEffectLambda kind 0's effect result with its remover: CleanupAction kind 0 runs a coil.decode.a_2 on dispose. */
typealias ActionDisposableResult = CleanupAction

/** An effect result with nothing to undo (UiEffectLambda kind 0 while its flag is off). */
class NoOpDisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
