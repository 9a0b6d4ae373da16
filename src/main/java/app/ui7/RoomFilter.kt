package app.ui7

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import conversation2.RenameConversationDialog
import java.text.BreakIterator

/**
 * A text watcher picked by [kind]: 3 watches an emoji field ([target] its EditText) and keeps one emoji, the last one
 * typed; 5 watches the rename dialog's name field ([target] the dialog): its rename button is enabled only while the
 * name is not blank.
 */
class RoomFilter(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            5 -> ((target as RenameConversationDialog).dialog as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = s.isNotBlank()
            else -> {
                val characters = BreakIterator.getCharacterInstance().apply { setText(s.toString()) }
                val lastStart = characters.last().let { characters.previous() }
                if (lastStart > 0) s.delete(0, lastStart)
            }
        }
    }
}
