package app.work

import android.content.SharedPreferences

/** The work store's settings: boolean flags by key and the store's mode. */
class SupportDb(private val preferences: SharedPreferences) {
    var mode: Int
        get() = preferences.getInt("mode", 0)
        set(value) = preferences.edit().putInt("mode", value).apply()

    fun set(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
