package app.settings

import android.content.SharedPreferences

/** The on/off state of a conversation's switches (lock, call notifications), kept under their keys. */
class SwitchStateStore(private val preferences: SharedPreferences) {
    fun saveSwitchState(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
