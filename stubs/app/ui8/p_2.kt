@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** Compose foundation's text file functions under their R8 name: m ceilToIntPx, t CoreTextField's notifyFocusedRect. */
object p_2 {
    @JvmStatic
    fun m(value: Float): Int = value.ceilToIntPx()

    /** notifyFocusedRect is private in the library: reached through its generated accessor. */
    @JvmStatic
    fun t(state: m0_2, value: TextFieldValue, offsetMapping: OffsetMapping) =
        app.compose.content.callBridge(
            "androidx.compose.foundation.text.CoreTextFieldKt", "access\$notifyFocusedRect", state.state, value, offsetMapping,
        )
}
