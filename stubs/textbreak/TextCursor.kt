package textbreak

import java.text.BreakIterator

/**
 * Compose text's word boundary iterator and edit buffer under one invented name: a text with its
 * [length] and word boundaries (java.text.BreakIterator's word instance).
 */
class TextCursor(private val text: CharSequence) {
    private val words: BreakIterator by lazy { BreakIterator.getWordInstance().also { it.setText(text.toString()) } }

    fun length(): Int = text.length

    /** The first word boundary after [offset], or -1 at the end. */
    fun following(offset: Int): Int = words.following(offset).let { if (it == BreakIterator.DONE) -1 else it }

    /** The last word boundary before [offset], or -1 at the start. */
    fun preceding(offset: Int): Int = words.preceding(offset).let { if (it == BreakIterator.DONE) -1 else it }

    override fun toString(): String = text.toString()
}
