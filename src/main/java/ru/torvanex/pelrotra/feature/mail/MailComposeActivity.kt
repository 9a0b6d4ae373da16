/*
 * Shows the mail compose screen for a launch carried in the starting intent's extras, or closes at
 * once when there is none. onCreate reads the launch with launchOf, builds an AuthSession from its
 * server, credentials and certificate flag, and gets a ComposeViewModel for it through a factory.
 * The screen content receives the session, launch, view model and activity. putLaunch and launchOf
 * form a pair over the same prefixed keys, so a change to one must be matched in the other.
 */
package ru.torvanex.pelrotra.feature.mail

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth.AuthSession
import app.mail.ComposeMode
import app.mail.ComposeScreenLambda
import app.mail.ComposeViewModel
import app.mail.MailComposeLaunch
import app.mail.SnoozeOption

/**
 * The mail compose screen as its own activity (a reply, reply-all or forward from
 * app.mail.ComposeReplyAction): the launch comes in the intent's extras, the session is the
 * launch's server and credentials; closing or sending finishes it (FinishComposeAction).
 */
class MailComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launch = launchOf(intent)
        // launchOf gives null without extras or without a server URL; returning after finish keeps
        // a session from being built with no server.
        if (launch == null) {
            finish()
            return
        }
        val session = AuthSession(launch.serverUrl, launch.username, launch.password, null, launch.trustAllCerts)
        // The provider is tied to this activity, so the initializer runs only when no
        // ComposeViewModel exists yet; a recreated activity keeps the existing one and does not
        // rebuild it from the launch.
        val factory = viewModelFactory { initializer { ComposeViewModel(launch, null) } }
        val viewModel = ViewModelProvider(this, factory)[ComposeViewModel::class.java]
        val content = ComposeScreenLambda(session, launch, viewModel, this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0

        /**
         * Every key carries this prefix.
         */
        private const val PREFIX = "mail_compose_"

        /** Writes the launch into an intent's extras (createComposeIntent). */
        fun putLaunch(intent: Intent, launch: MailComposeLaunch) {
            // Null mailboxId and send time are written as -1, which launchOf reads back as null.
            // For example, null becomes -1 and then null again, while 7 stays 7. Any negative
            // value therefore also comes back as null. The two enums travel by name.
            intent.putExtra(PREFIX + "username", launch.username)
                .putExtra(PREFIX + "password", launch.password)
                .putExtra(PREFIX + "serverUrl", launch.serverUrl)
                .putExtra(PREFIX + "trustAllCerts", launch.trustAllCerts)
                .putExtra(PREFIX + "accountId", launch.accountId)
                .putExtra(PREFIX + "accountEmail", launch.accountEmail)
                .putExtra(PREFIX + "accountName", launch.accountName)
                .putExtra(PREFIX + "mailboxId", launch.mailboxId ?: -1)
                .putExtra(PREFIX + "mode", launch.mode.name)
                .putExtra(PREFIX + "to", launch.initialTo)
                .putExtra(PREFIX + "cc", launch.initialCc)
                .putExtra(PREFIX + "subject", launch.initialSubject)
                .putExtra(PREFIX + "bodyHtml", launch.initialBodyHtml)
                .putExtra(PREFIX + "showCcBcc", launch.showCcBcc)
                .putExtra(PREFIX + "sendPreset", launch.initialSendPreset.name)
                .putExtra(PREFIX + "sendAt", launch.initialCustomSendAtEpochSeconds ?: -1L)
        }

        /** The launch an intent carries, or null when it has no server. */
        fun launchOf(intent: Intent?): MailComposeLaunch? {
            val extras = intent?.extras ?: return null
            // Only the server URL is required. Missing strings become empty, and missing flags
            // become false.
            val serverUrl = extras.getString(PREFIX + "serverUrl") ?: return null
            // A missing mode gives NEW and a missing preset gives NOW, but an unrecognised name
            // makes valueOf throw IllegalArgumentException.
            return MailComposeLaunch(
                username = extras.getString(PREFIX + "username").orEmpty(),
                password = extras.getString(PREFIX + "password").orEmpty(),
                serverUrl = serverUrl,
                trustAllCerts = extras.getBoolean(PREFIX + "trustAllCerts"),
                accountId = extras.getInt(PREFIX + "accountId"),
                accountEmail = extras.getString(PREFIX + "accountEmail").orEmpty(),
                accountName = extras.getString(PREFIX + "accountName"),
                mailboxId = extras.getInt(PREFIX + "mailboxId", -1).takeIf { it >= 0 },
                mode = ComposeMode.valueOf(extras.getString(PREFIX + "mode") ?: ComposeMode.NEW.name),
                initialTo = extras.getString(PREFIX + "to").orEmpty(),
                initialCc = extras.getString(PREFIX + "cc").orEmpty(),
                initialSubject = extras.getString(PREFIX + "subject").orEmpty(),
                initialBodyHtml = extras.getString(PREFIX + "bodyHtml").orEmpty(),
                showCcBcc = extras.getBoolean(PREFIX + "showCcBcc"),
                initialSendPreset = SnoozeOption.valueOf(extras.getString(PREFIX + "sendPreset") ?: SnoozeOption.NOW.name),
                initialCustomSendAtEpochSeconds = extras.getLong(PREFIX + "sendAt", -1L).takeIf { it >= 0 },
            )
        }
    }
}
