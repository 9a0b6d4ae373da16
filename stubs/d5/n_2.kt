@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d5

import androidx.compose.ui.text.style.TextForegroundStyle

/** Compose ui-text's TextForegroundStyle.Companion (internal in the library) under its R8 name: a is Unspecified. */
object n_2 {
    @JvmField val a: Any = TextForegroundStyle.Unspecified
}
