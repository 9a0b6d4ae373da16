package y1

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

/**
 * Foundation's LegacyTextFieldState (internal) as a small working copy: the text field's layout
 * result [layoutResult] and its coordinates; c gives the coordinates, d the layout result.
 * a() is the handle state; the input session's start reads b() hasFocus, d the processor, v onValueChange, w onImeActionPerformed,
 * and keeps the session in e; c is the keyboard controller, a the text delegate (a its text, the text last laid out).
 */
class m0_2 {
    @JvmField var layoutResult: TextLayoutResult? = null
    @JvmField var coordinates: LayoutCoordinates? = null

    @JvmField var hasFocus = false
    @JvmField var d = EditProcessor()
    @JvmField var v: (TextFieldValue) -> Unit = {}
    @JvmField var w: (ImeAction) -> Unit = {}
    @JvmField var e: TextInputSession? = null
    @JvmField var c: SoftwareKeyboardController? = null

    val a: TextDelegate get() = TextDelegate(layoutResult?.layoutInput?.text ?: AnnotatedString(""))

    class TextDelegate(@JvmField val a: AnnotatedString)

    /** The handle state (a() reads it). */
    @JvmField val k = mutableStateOf(c0_2.None)

    /** The two Boolean states of the app's newer foundation that the text field's highlight draw reads (as app.ui8.m0_2's s, t). */
    @JvmField val s = mutableStateOf(false)
    @JvmField val t = mutableStateOf(false)

    fun a(): c0_2 = k.value

    fun b(): Boolean = hasFocus

    fun c(): LayoutCoordinates? = coordinates

    fun d(): TextLayoutResult? = layoutResult
}
