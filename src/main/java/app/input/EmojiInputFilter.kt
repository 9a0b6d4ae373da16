package app.input

import android.text.InputFilter
import android.text.Spanned

/** Lets only emoji through: input with a letter, digit or space is dropped. */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if (source.subSequence(start, end).any { it.isLetterOrDigit() || it.isWhitespace() }) "" else null
}
