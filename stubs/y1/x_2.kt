package y1

import androidx.compose.runtime.DisposableEffectResult

/** The empty onDispose result of a DisposableEffect in Compose foundation's text field, under its R8 name. */
class x_2 : DisposableEffectResult {
    override fun dispose() {}
}
