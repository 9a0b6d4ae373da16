package ru.torvanex.pelrotra.feature.mail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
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
        val session = AccountProvider(this).sessionFor(
            intent.getStringExtra("server_url").orEmpty(), intent.getStringExtra("username").orEmpty(),
            intent.getStringExtra("password").orEmpty(), intent.getBooleanExtra("trust_all_certs", false),
        )
        val content = FilesPickerLambda(session, intent.getStringExtra("mode").orEmpty(), this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
