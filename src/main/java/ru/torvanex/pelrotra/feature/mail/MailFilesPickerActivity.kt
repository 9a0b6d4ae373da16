package ru.torvanex.pelrotra.feature.mail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.auth.AuthSession
import app.mail.FilesPickerLambda

/**
 * Picks a cloud file for a mail (ComposeViewModel.pickerIntent starts it with the account and the
 * mode); its content is FilesPickerLambda, and the pick goes back to the caller (k0.l).
 */
class MailFilesPickerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = AuthSession(
            intent.getStringExtra("server_url").orEmpty(), intent.getStringExtra("username").orEmpty(),
            intent.getStringExtra("password").orEmpty(), null, intent.getBooleanExtra("trust_all_certs", false),
        )
        val content = FilesPickerLambda(session, intent.getStringExtra("mode").orEmpty(), this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
