package app.ui.binding

import androidx.compose.ui.text.input.EditingBuffer
import textbreak.TextCursor
import textrange.Range

// Compose EditingBuffer's fields under the R8 names TaggedTask reads: f0 its text, X and Y the
// selection's ends, c() the composition (null when none).

val EditingBuffer.f0: Any get() = TextCursor(toString())

val EditingBuffer.X: Int get() = EditingBufferAccess.selectionStart(this)

val EditingBuffer.Y: Int get() = EditingBufferAccess.selectionEnd(this)

fun EditingBuffer.c(): Range? =
    if (EditingBufferAccess.hasComposition(this)) {
        Range(EditingBufferAccess.compositionStart(this), EditingBufferAccess.compositionEnd(this))
    } else {
        null
    }
