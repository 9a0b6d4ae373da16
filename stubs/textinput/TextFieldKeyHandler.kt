@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
// Stand-in: Compose foundation's internal TextFieldKeyInput (the legacy text field's key handling) under the names its
// copied process() reads; written from its caller in app/talk/TalkRoomFunctionReference.kt (:181-250). Hands on to the
// real key input; its private parts (dead key, key mapping, onValueChange, undo flag) are reached by reflection.
package textinput

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import app.chat4.k_2

private fun Any.field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

class TextFieldKeyHandler(@JvmField val real: TextFieldKeyInput) {
    val selectionState = SelectionState(real.preparedSelectionState)
    val editable: Boolean get() = real.editable
    val deadKeyCombiner = DeadKeys(real.field(TextFieldKeyInput::class.java, "keyCombiner").get(real) as DeadKeyCombiner)
    val keyMapping = KeyMap(real.field(TextFieldKeyInput::class.java, "keyMapping").get(real) as KeyMapping)
    val value: TextFieldValue get() = real.value
    val offsetMapping get() = real.offsetMapping
    val fieldState = FieldState(real)
    val onValueChange = real.k_2
    val undoManager: UndoFlag? get() = real.undoManager?.let(::UndoFlag)

    /** The key input's private List<EditCommand>.apply(): finish composing, apply, report the new value. */
    fun applyCommands(commands: List<EditCommand>) {
        onValueChange(real.state.processor.apply(commands.toMutableList().apply { add(0, FinishComposingTextCommand()) }))
    }

    /** TextPreparedSelectionState: cachedOffset is its cachedX. */
    class SelectionState(@JvmField val real: TextPreparedSelectionState) {
        var cachedOffset: Float?
            get() = real.cachedX
            set(value) { real.cachedX = value }
    }

    /** DeadKeyCombiner: pendingDeadChar is its private deadKeyCode. */
    class DeadKeys(private val real: DeadKeyCombiner) {
        private val code = real.field(DeadKeyCombiner::class.java, "deadKeyCode")
        var pendingDeadChar: Int?
            get() = code.get(real) as Int?
            set(value) = code.set(real, value)
    }

    /** KeyMapping.map for a platform key event. */
    class KeyMap(private val real: KeyMapping) {
        fun map(event: android.view.KeyEvent): Command? = real.map(KeyEvent(event))?.let(::Command)
    }

    /** A mapped KeyCommand (internal to foundation) and whether it edits the text. */
    class Command(@JvmField val real: KeyCommand) {
        val editsText: Boolean get() = real.editsText
    }

    /** The key input's LegacyTextFieldState: layoutResult() is its layoutResult. */
    class FieldState(private val input: TextFieldKeyInput) {
        fun layoutResult(): TextLayoutResultProxy? = input.state.layoutResult
    }

    /** UndoManager: setting forceNextSnapshot to true is forceNextSnapshot(). */
    class UndoFlag(private val real: UndoManager) {
        var forceNextSnapshot: Boolean
            get() = real.field(UndoManager::class.java, "forceNextSnapshot").getBoolean(real)
            set(value) { if (value) real.forceNextSnapshot() }
    }
}
