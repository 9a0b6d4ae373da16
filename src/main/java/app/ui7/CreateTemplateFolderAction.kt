package app.ui7

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import ru.torvanex.pelrotra.mobile.R

/**
 * The account menu's status message editor (ShowStatusAction's other kind): the current message to
 * edit; saving sends it to the server, clearing removes it.
 */
class CreateTemplateFolderAction : StatusDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { setText(currentStatus?.message.orEmpty()) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.status_message)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                send(getNcApi().setCustomStatusMessage(getCredentials(), statusUrl("/message/custom"), input.text.toString()))
            }
            .setNeutralButton("Очистить") { _, _ ->
                send(getNcApi().sendCommonDeleteRequest(getCredentials(), statusUrl("/message")))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmField
        val TAG: String = CreateTemplateFolderAction::class.java.simpleName
    }
}
