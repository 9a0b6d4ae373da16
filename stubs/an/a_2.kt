package an

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Kind 17: the context-menu provider's DisposableEffect: closes the menu of [target] (an f2.c_2) on dispose. */
class a_2(val kind: Int, val target: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = (target as f2.c_2).a()
    }
}
