package ru.pelrotra.talk.lock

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
}
