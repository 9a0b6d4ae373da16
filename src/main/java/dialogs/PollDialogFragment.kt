package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A room's poll opened from the shared items (arguments keyPollTitle, keyPollId, keyRoomToken, keyUserEntity). */
class PollDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("keyPollTitle"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
