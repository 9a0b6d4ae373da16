package app.contact

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Settings actions of an account ([kind] 5: opens the system's security settings, where certificates are managed). */
class SettingsLambda(private val accountId: String, private val context: Context, private val kind: Int) : dm.a_2 {
    override fun a(): Any? {
        context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
