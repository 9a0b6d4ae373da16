package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult

/** Compose DisposableEffect results under their R8 name, picked by kind: kind 4 closes a text context menu (f2.c_2). */
class u0_2(@JvmField val kind: Int, @JvmField val target: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 4) (target as f2.c_2).a()
    }
}
