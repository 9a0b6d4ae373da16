package app.layout

import androidx.compose.ui.text.TextLayoutResult
import app.geometry.FileInfo

/** Compose foundation's TextLayoutResultProxy under an invented name: layoutResult() is the laid-out text, null before layout. */
class LayoutProxy(@JvmField var result: Result? = null) {
    fun layoutResult(): Result? = result

    class Result(@JvmField val layout: Layout)

    /** TextLayoutResult.getCursorRect as a FileInfo rectangle. */
    class Layout(private val value: TextLayoutResult) {
        fun cursorRect(offset: Int): FileInfo = value.getCursorRect(offset).let { FileInfo(it.left, it.top, it.right, it.bottom) }
    }
}
