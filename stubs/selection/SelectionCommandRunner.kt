@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
// Stand-in: Compose foundation's private command lambda of TextFieldKeyInput.process (the when over the mapped
// KeyCommand, run on a prepared selection); written from its caller in app/talk/TalkRoomFunctionReference.kt
// (:237-240). Hands on to the real lambda body (a private static method) by reflection.
package selection

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import kotlin.jvm.internal.Ref
import textinput.TextFieldKeyHandler

class SelectionCommandRunner(
    private val command: TextFieldKeyHandler.Command,
    private val handler: TextFieldKeyHandler,
    private val consumed: kotlin.jvm.internal.u_2,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (PreparedSelection) -> Unit {
    override fun invoke(selection: PreparedSelection) {
        val ref = Ref.BooleanRef().apply { element = consumed.s }
        body.invoke(null, command.real, handler.real, ref, selection.real)
        consumed.s = ref.element
    }

    private companion object {
        val body = TextFieldKeyInput::class.java.getDeclaredMethod(
            "process_ZmokQxo\$lambda\$17", KeyCommand::class.java, TextFieldKeyInput::class.java,
            Ref.BooleanRef::class.java, TextFieldPreparedSelection::class.java,
        ).apply { isAccessible = true }
    }
}
