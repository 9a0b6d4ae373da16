/*
 * Keeps app-lock settings in a private preferences file: a biometric flag that reads as false
 * until set, and a PIN kept only as a hash. Checking a PIN hashes the entry with the companion's
 * hashPin and compares it with the stored string, so a missing hash never matches.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences

import java.security.MessageDigest

class AppLockPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("f7_app_lock", Context.MODE_PRIVATE)

    fun isBiometricEnabled(): Boolean = prefs.getBoolean("biometric", false)

    /** True when [pin] hashes to the stored pin_hash. */
    fun verifyPin(pin: String): Boolean = prefs.getString("pin_hash", null) == hashPin(pin)

    companion object {
        @JvmField
        @Volatile
        var defaultBiometric = true

        // SHA-256 от строки (UTF-8) в виде hex-строки
        @JvmStatic
        fun hashPin(password: String): String =
            MessageDigest.getInstance("SHA-256").digest(password.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
