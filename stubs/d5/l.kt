package d5

import androidx.compose.ui.text.style.TextDecoration

/** Compose ui-text TextDecoration.Companion under its R8 name: b None, c Underline. */
object l {
    @JvmField val b: TextDecoration = TextDecoration.None
    @JvmField val c: TextDecoration = TextDecoration.Underline
}
