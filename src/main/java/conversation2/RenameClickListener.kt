/*
 * Handles clicks in the rename dialog: action 0 closes the emoji popup, and any other value sends
 * the edited text as the room's new name.
 */
package conversation2

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * If [action] is == 0: smiley clicked
 * if [action] is == 1: rename button
 */
class RenameClickListener(
    private val dialog: RenameConversationDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.inputHelper?.dismiss()
                return
            }

            else -> {
                val vm = dialog.viewModel
                val token = dialog.roomToken
                val name = dialog.binding.textEdit.text.toString()

                // The rename is launched in the view model's scope, and nothing here waits for or
                // reads its outcome.
                vm.viewModelScope.launch { vm.renameRoom(token, name) }
            }
        }
    }
}
