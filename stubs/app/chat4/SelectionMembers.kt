@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.chat4

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldPreparedSelection.deleteIfSelectedOr (Compose foundation, internal there) under its R8 name (j2.n0_2.a). */
@Suppress("UNCHECKED_CAST")
fun TextFieldPreparedSelection.a(or: Function1<*, *>): List<EditCommand>? =
    deleteIfSelectedOr(or as TextFieldPreparedSelection.() -> EditCommand?)

// The rest of j2.n0_2 (TextFieldPreparedSelection and its BaseTextPreparedSelection) as ChatStateHandler's key
// commands read it: c layoutResult, e state, f selection (packed), g annotatedString, h currentValue, i
// layoutResultProxy; d/e the next/previous word offset, f() isLtr, g/h the line and page jumps, i/m moveCursorLeft/Right,
// j/l moveCursorNext/PrevByParagraph, n/o moveCursorToLineEnd/Start, p selectMovement, q setSelection.
val TextFieldPreparedSelection.c: TextLayoutResult? get() = this.layoutResult
val TextFieldPreparedSelection.e: TextPreparedSelectionState get() = this.state
val TextFieldPreparedSelection.f: Long get() = this.selection.packedValue
val TextFieldPreparedSelection.g: AnnotatedString get() = this.annotatedString
val TextFieldPreparedSelection.h: TextFieldValue get() = this.currentValue
val TextFieldPreparedSelection.i: TextLayoutResultProxy? get() = this.layoutResultProxy

/** TextPreparedSelectionState.cachedX. */
var TextPreparedSelectionState.a: Float?
    get() = this.cachedX
    set(value) { this.cachedX = value }

fun TextFieldPreparedSelection.d(): Int? = getNextWordOffset()
fun TextFieldPreparedSelection.e(): Int? = getPreviousWordOffset()
fun TextFieldPreparedSelection.i() { moveCursorLeft() }
fun TextFieldPreparedSelection.m() { moveCursorRight() }
fun TextFieldPreparedSelection.j() { moveCursorNextByParagraph() }
fun TextFieldPreparedSelection.l() { moveCursorPrevByParagraph() }
fun TextFieldPreparedSelection.n() { moveCursorToLineEnd() }
fun TextFieldPreparedSelection.o() { moveCursorToLineStart() }
fun TextFieldPreparedSelection.p() { selectMovement() }
fun TextFieldPreparedSelection.q(start: Int, end: Int) { this.selection = TextRange(start, end) }

// isLtr, jumpByLinesOffset and jumpByPagesOffset are private there: reached by reflection.
private val isLtr by lazy { BaseTextPreparedSelection::class.java.getDeclaredMethod("isLtr").apply { isAccessible = true } }
private val jumpByLines by lazy {
    BaseTextPreparedSelection::class.java.getDeclaredMethod("jumpByLinesOffset", TextLayoutResult::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
}
private val jumpByPages by lazy {
    TextFieldPreparedSelection::class.java.getDeclaredMethod("jumpByPagesOffset", TextLayoutResultProxy::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
}

fun TextFieldPreparedSelection.f(): Boolean = isLtr.invoke(this) as Boolean
fun TextFieldPreparedSelection.g(layoutResult: TextLayoutResult, lines: Int): Int = jumpByLines.invoke(this, layoutResult, lines) as Int
fun TextFieldPreparedSelection.h(proxy: TextLayoutResultProxy, pages: Int): Int = jumpByPages.invoke(this, proxy, pages) as Int
