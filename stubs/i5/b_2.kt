package i5

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Kind 0: the Dialog's DisposableEffect: shows [dialog] and, on dispose, dismisses it and drops its composition. */
class b_2(val dialog: x_2, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        dialog.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                dialog.dismiss()
                dialog.h0.disposeComposition()
            }
        }
    }
}
