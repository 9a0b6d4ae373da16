@file:JvmName("x_2")

package x4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Compose ui-text TextFieldValue. */
typealias x_2 = TextFieldValue

/**
 * TextFieldValue(text, selection) with the default mask of its constructor: bit 0 keeps the default
 * text "", bit 1 the default selection TextRange.Zero (selection is a packed TextRange otherwise);
 * the composition stays null.
 */
fun x_2(text: String?, selection: Long, mask: Int): TextFieldValue =
    TextFieldValue(
        text = if (mask and 1 != 0) "" else text ?: "",
        selection = if (mask and 2 != 0) TextRange.Zero else TextRange((selection ushr 32).toInt(), selection.toInt()),
    )

/** TextFieldValue(annotatedString, selection, composition) with the selection packed. */
fun x_2(text: androidx.compose.ui.text.AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRange((selection ushr 32).toInt(), selection.toInt()), composition)

private val saver = a0.e_2(
    { scope: androidx.compose.runtime.saveable.SaverScope, value: Any? -> with(TextFieldValue.Saver) { scope.save(value as TextFieldValue) } },
    { saved: Any -> TextFieldValue.Saver.restore(saved) },
)

/** TextFieldValue.Saver as the code's Saver (a0.e_2): X saves, Y restores. */
val TextFieldValue.Companion.d: a0.e_2 get() = saver
