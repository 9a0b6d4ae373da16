@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Stand-in: Compose foundation's internal TextFieldPreparedSelection, built from the key handler's selection state;
// written from its caller in app/talk/TalkRoomFunctionReference.kt (:239-243). Hands on to the real one.
package selection

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textinput.TextFieldKeyHandler

class PreparedSelection(
    currentValue: TextFieldValue,
    offsetMapping: OffsetMapping,
    layoutResult: TextLayoutResultProxy?,
    state: TextFieldKeyHandler.SelectionState,
) {
    @JvmField val real = TextFieldPreparedSelection(currentValue, offsetMapping, layoutResult, state.real)
    val selection: TextRange get() = real.selection
    val text: String get() = real.text
}
