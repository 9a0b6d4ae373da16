package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks for the user's phone number (the settings screen shows it when the profile has none); the
 * number entered goes to the host as the fragment result [RESULT_KEY] ([PHONE]).
 */
class PhoneNumberDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_PHONE }
        return AlertDialog.Builder(requireContext())
            .setTitle("Номер телефона")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(PHONE to input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val RESULT_KEY = "phoneNumber"
        const val PHONE = "phone"
    }
}
