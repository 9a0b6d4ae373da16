@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
package x4.x_2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue.copy with its default mask, called as the static x4.x_2.a: bit 0 keeps the text, bit 1 the
 * selection (a packed TextRange otherwise); the composition is kept.
 */
fun a(value: TextFieldValue, text: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        annotatedString = if (mask and 1 != 0) value.annotatedString else text!!,
        selection = if (mask and 2 != 0) value.selection else TextRange((selection ushr 32).toInt(), selection.toInt()),
    )
