/*
 * Reacts to biometric prompt results during lock setup: success switches the lock to
 * biometric-only mode, marks setup as offered, starts the session and then calls useBiometricOnly,
 * while errors other than cancellations are written to biometricError.
 */
package app.main

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.MutableState
import app.auth.AppLockStore

class BiometricAuthCallback(
    val appLockStore: AppLockStore,
    val startSession: () -> Unit,
    val useBiometricOnly: () -> Unit,
    val biometricError: MutableState<String?>
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val prefs = appLockStore.prefs
        // Dropping pin_hash leaves no PIN to compare against, so unlocking relies on biometrics
        // alone.
        prefs.edit().putBoolean("enabled", true).putBoolean("biometric", true).putBoolean("biometric_only", true)
            .remove("pin_hash").apply()
        prefs.edit().putBoolean("setup_offered", true).apply()
        startSession()
        useBiometricOnly()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // 10 and 13 are the user's own cancellations and are not shown as errors
        if (
            errorCode != 10 &&
            errorCode != 13
        ) {
            biometricError.value = errString.toString()
        }
    }
}
