@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui8

import androidx.compose.foundation.text.TextFieldKeyInput

/** Compose foundation's TextFieldKeyInput (internal there) under its R8 name. */
typealias x0_2 = TextFieldKeyInput

private val applyCommands by lazy {
    TextFieldKeyInput::class.java.getMethod("access\$apply", TextFieldKeyInput::class.java, List::class.java)
}

/** apply(commands): private in the library, reached through its generated accessor. */
fun TextFieldKeyInput.a(commands: List<*>) {
    applyCommands.invoke(null, this, commands)
}
