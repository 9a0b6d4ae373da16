@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// Library members of the text field's semantics node that SwitchLambda's setSelection step reads under their R8 names.

/** The node's offset mapping (v0), enabled flag (t0), value (r0), selection manager (w0) and state (s0). */
internal val CoreTextFieldSemanticsModifierNode.v0: OffsetMapping get() = this.offsetMapping
internal val CoreTextFieldSemanticsModifierNode.t0: Boolean get() = this.enabled
internal val CoreTextFieldSemanticsModifierNode.r0: TextFieldValue get() = this.value
internal val CoreTextFieldSemanticsModifierNode.w0: TextFieldSelectionManager get() = this.manager
internal val CoreTextFieldSemanticsModifierNode.s0: LegacyTextFieldState get() = this.state

/** OffsetMapping.transformedToOriginal. */
fun OffsetMapping.j(offset: Int): Int = transformedToOriginal(offset)

/** TextFieldValue: a its text, b its selection packed (start in the upper 32 bits, end in the lower). */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/** AnnotatedString's text. */
val AnnotatedString.X: String get() = text

/** LegacyTextFieldState.onValueChange. */
internal val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange

/** TextFieldSelectionManager: h enterSelectionMode, t updateFloatingToolbar and q setHandleState (both private there). */
internal fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
internal fun TextFieldSelectionManager.t(show: Boolean) {
    updateFloatingToolbar.invoke(this, show)
}
internal fun TextFieldSelectionManager.q(state: y1.c0_2) {
    setHandleState.invoke(this, HandleState.valueOf(state.name))
}

private val updateFloatingToolbar by lazy {
    TextFieldSelectionManager::class.java.getDeclaredMethod("updateFloatingToolbar", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
}
private val setHandleState by lazy {
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java).apply { isAccessible = true }
}
