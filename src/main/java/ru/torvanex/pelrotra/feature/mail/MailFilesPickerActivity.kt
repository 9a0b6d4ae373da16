package ru.torvanex.pelrotra.feature.mail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.auth.AuthSession
import app.mail.FilesPickerLambda
import app.session.AccountProvider

/**
 * Picks a cloud file for a mail (ComposeViewModel.pickerIntent starts it with the account and the
 * mode); its content is FilesPickerLambda, and the pick goes back to the caller (k0.l). The account is
 * the signed-in one as stored (its DAV user id names the files home) when it is the one named.
 */
class MailFilesPickerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serverUrl = intent.getStringExtra("server_url").orEmpty()
        val username = intent.getStringExtra("username").orEmpty()
        val password = intent.getStringExtra("password").orEmpty()
        val session = AccountProvider(this).currentSession()
            ?.takeIf { it.serverUrl == serverUrl && it.username == username && it.appPassword == password }
            ?: AuthSession(serverUrl, username, password, null, intent.getBooleanExtra("trust_all_certs", false))
        val content = FilesPickerLambda(session, intent.getStringExtra("mode").orEmpty(), this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
