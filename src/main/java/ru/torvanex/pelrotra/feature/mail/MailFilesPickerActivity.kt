package ru.torvanex.pelrotra.feature.mail

import androidx.activity.ComponentActivity

/**
 * Picks cloud files for a mail (ComposeViewModel.pickerIntent starts it with the account and the
 * mode); its content, FilesPickerLambda, is not in the build yet.
 */
class MailFilesPickerActivity : ComponentActivity() {
    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
