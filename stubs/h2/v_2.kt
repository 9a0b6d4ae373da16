package h2

import androidx.compose.ui.text.input.EditCommand

/** A Compose text input's edit-command sink under its R8 name: a(command) applies one. */
fun interface v_2 {
    fun a(command: EditCommand)
}
