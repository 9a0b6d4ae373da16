@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.chat4

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.ui8.UndoHistory
import app.ui8.m0_2

// Compose foundation's TextFieldKeyInput (app.ui8.x0_2) fields under the R8 names ChatStateHandler's copy of its key
// command handling reads: a state (as app.ui8.m0_2), e singleLine, h undoManager, k_2 onValueChange, l imeAction.

val TextFieldKeyInput.a: m0_2 get() = m0_2(this.state)

val TextFieldKeyInput.e: Boolean get() = singleLine

val TextFieldKeyInput.h: UndoHistory? get() = undoManager?.let { UndoHistory(it) }

private fun keyInputField(name: String) = TextFieldKeyInput::class.java.getDeclaredField(name).apply { isAccessible = true }

private val onValueChangeField by lazy { keyInputField("onValueChange") }
private val imeActionField by lazy { keyInputField("imeAction") }

/** onValueChange and imeAction: private there, read by reflection. */
@Suppress("UNCHECKED_CAST")
val TextFieldKeyInput.k_2: (TextFieldValue) -> Unit get() = onValueChangeField.get(this) as (TextFieldValue) -> Unit

val TextFieldKeyInput.l: ImeAction get() = ImeAction(imeActionField.getInt(this))

/** TextFieldValue.copy(text, selection) with its default mask (x4.x_2.a), called as x_2.a on the imported typealias. */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: androidx.compose.ui.text.AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    x4.x_2.a(value, text, selection, mask)
