package ru

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The app's settings in shared preferences: the proxy (type, host, port), the client certificate
 * alias, the screen lock and any string or switch a settings screen stores under its key.
 */
class ProxyConfig(context: Context) : AppPreferences {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** A java.net.Proxy.Type name: HTTP, SOCKS or DIRECT. */
    val type: String get() = preferences.getString(PROXY_TYPE, "DIRECT") ?: "DIRECT"

    val host: String get() = preferences.getString(PROXY_HOST, "") ?: ""

    val port: String get() = preferences.getString(PROXY_PORT, "") ?: ""

    fun setProxyType(value: String?) {
        preferences.edit().putString(PROXY_TYPE, value).apply()
    }

    fun getScreenLock(): String? = preferences.getString(SCREEN_LOCK, null)

    fun setPushToken(token: String?) {
        preferences.edit().putString(PUSH_TOKEN, token).apply()
    }

    fun setPushTokenLatestFetch(timeMillis: Long) {
        preferences.edit().putLong(PUSH_TOKEN_LATEST_FETCH, timeMillis).apply()
    }

    override fun readAlias(): String? = preferences.getString(CLIENT_CERT_ALIAS, null)

    /** Stores the chosen client certificate's alias ("" when none was chosen). */
    fun writeAlias(alias: String) {
        preferences.edit().putString(CLIENT_CERT_ALIAS, alias).apply()
    }

    /** The value stored under key, or defaultValue; read when the flow is collected. */
    fun readString(key: String, defaultValue: String): Flow<String> = flow {
        emit(preferences.getString(key, defaultValue) ?: defaultValue)
    }

    /** Stores a voice message's waveform under its file name (comma-separated levels). */
    fun saveWaveFormForFile(filename: String, waveform: Array<Float>) {
        preferences.edit().putString(filename, waveform.joinToString(",")).apply()
    }

    companion object {
        private const val PROXY_TYPE = "proxy_type"
        private const val PROXY_HOST = "proxy_host"
        private const val PROXY_PORT = "proxy_port"
        private const val SCREEN_LOCK = "screen_lock"
        private const val CLIENT_CERT_ALIAS = "client_cert_alias"
        private const val PUSH_TOKEN = "push_token"
        private const val PUSH_TOKEN_LATEST_FETCH = "push_token_latest_fetch"

        /** Stores the switch named key. */
        @JvmStatic
        fun update(config: ProxyConfig, key: String, enabled: Boolean) {
            config.preferences.edit().putBoolean(key, enabled).apply()
        }
    }
}
