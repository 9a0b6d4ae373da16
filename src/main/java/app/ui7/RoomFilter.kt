package app.ui7

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.BreakIterator

/** Watches [editText] ([kind] 3): it keeps one emoji, the last one typed. */
class RoomFilter(private val kind: Int, private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val characters = BreakIterator.getCharacterInstance().apply { setText(s.toString()) }
        val lastStart = characters.last().let { characters.previous() }
        if (lastStart > 0) s.delete(0, lastStart)
    }
}
