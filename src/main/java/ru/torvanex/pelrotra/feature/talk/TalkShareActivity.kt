/*
 * Turns text shared to the app through a SEND intent into a Talk share URL on the current
 * account's server. It reopens the app's launch activity with that URL and always finishes itself.
 */
package ru.torvanex.pelrotra.feature.talk

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.session.AccountProvider
import java.net.URLEncoder

class TalkShareActivity : ComponentActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A URL results only for a SEND action with text that is non-empty after trimming and a
        // current session. The text is form-encoded, so a space becomes a plus sign.
        val share = if (intent.action != "android.intent.action.SEND") null
        else intent.getStringExtra("android.intent.extra.TEXT")
            .let { if (it != null) it.trim().toString() else null }?.ifEmpty { null }
            ?.let { text ->
                AccountProvider(this).currentSession()?.let { session ->
                    val server = session.serverUrl.trimEnd('/')
                    "$server/apps/spreed/#share=${URLEncoder.encode(text, "UTF-8")}"
                }
            }

        if (share != null) {
            // When the package has no launch intent, nothing is started.
            packageManager.getLaunchIntentForPackage(packageName)?.also { launch ->
                launch.putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", share)
                // NEW_TASK is needed to start from this activity's context, and CLEAR_TOP reuses
                // an existing launch activity instead of stacking another.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(launch)
            }
        }

        // Runs on every path, so this activity never shows UI of its own.
        finish()
    }
}
