package y1

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * Compose foundation's TextLinkScope under its R8 name (internal there, so a small copy): a the text layout
 * result's state, b the text with its annotators applied, c the annotators (each run on a q0 scope).
 */
class h1_2(initialText: AnnotatedString) {
    @JvmField val a = mutableStateOf<TextLayoutResult?>(null)

    @JvmField var b: AnnotatedString? = initialText

    @JvmField val c = mutableStateListOf<Any?>()

    /** A link's range in the text: b its start, c its end. */
    class Range(@JvmField val b: Int, @JvmField val c: Int)

    companion object {
        /** The part of [link] that the layout shows (TextLinkScope's private visible-range check): null when none of it shows. */
        @JvmStatic
        fun c(link: AnnotatedString.Range<Any?>, layout: TextLayoutResult): Range? {
            if (!layout.hasVisualOverflow) return Range(link.start, link.end)
            val lastShown = layout.getLineEnd(layout.lineCount - 1, visibleEnd = true)
            return if (link.start >= lastShown) null else Range(link.start, minOf(link.end, lastShown))
        }
    }
}

/** Compose foundation's TextAnnotatorScope (internal there): a the text it starts from, b the text as styled so far. */
class q0(@JvmField val a: AnnotatedString?) {
    @JvmField var b: AnnotatedString? = a
}
