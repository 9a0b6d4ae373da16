package app.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

// Compose text field members under the R8 names this package's StateUpdateAction (kind 3, the tap on the
// field's working state y1.m0_2) calls.

/** SoftwareKeyboardController.show. */
fun SoftwareKeyboardController.b() = show()

/** EditProcessor's current value (mBufferState). */
val EditProcessor.X: TextFieldValue get() = toTextFieldValue()

/** AnnotatedString.text. */
val AnnotatedString.X: String get() = text

/**
 * The layout's getOffsetForPosition for a packed position, as the layout proxy gives it; with [coerceInVisibleBounds]
 * the position is first brought inside the laid-out text.
 */
fun TextLayoutResult.b(position: Long, coerceInVisibleBounds: Boolean): Int {
    var offset = n3.a_2.unpack(position)
    if (coerceInVisibleBounds) {
        offset = Offset(offset.x.coerceIn(0f, size.width.toFloat()), offset.y.coerceIn(0f, size.height.toFloat()))
    }
    return getOffsetForPosition(offset)
}
