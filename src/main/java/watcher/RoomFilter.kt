package watcher

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import conversation2.RenameConversationDialog

/** Watches the rename dialog's name field (kind 5): the rename button is enabled only while the name is not blank. */
class RoomFilter(private val kind: Int, private val dialog: RenameConversationDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        (dialog.dialog as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = s.isNotBlank()
    }
}
