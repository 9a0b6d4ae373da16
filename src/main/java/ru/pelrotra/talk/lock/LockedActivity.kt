package ru.pelrotra.talk.lock

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import compat.HostActivity
import ru.AppPreferences
import ru.ProxyConfig

/** Talk's lock screen: shown while the screen lock holds; it finishes once the user's authorization satisfies it. */
class LockedActivity : HostActivity() {
    lateinit var appPreferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPreferences = ProxyConfig(this)
    }

    /** Asks for the device's credential (ActionClickListener kind 10); a device without one has nothing to confirm. */
    fun requestUnlock() {
        val intent = getSystemService(KeyguardManager::class.java)?.createConfirmDeviceCredentialIntent(null, null)
        @Suppress("DEPRECATION")
        if (intent == null) finish() else startActivityForResult(intent, REQUEST_UNLOCK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_UNLOCK && resultCode == RESULT_OK) finish()
    }

    private companion object {
        const val REQUEST_UNLOCK = 1
    }
}
