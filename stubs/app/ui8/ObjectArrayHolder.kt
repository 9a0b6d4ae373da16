/*
 * Runs DisposableEffect with the array's keys in the given composer.
 */
package app.ui8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import runtime.composeWith

/** Compose runtime's DisposableEffect(vararg keys, effect) under an invented name. */
object ObjectArrayHolder {
    @Suppress("UNCHECKED_CAST")
    fun Remember(keys: Array<Any?>, effect: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeWith(composer) { DisposableEffect(*keys) { effect(this) as DisposableEffectResult } }
}
