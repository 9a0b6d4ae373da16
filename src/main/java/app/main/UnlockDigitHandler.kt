/*
 * Checks a four-digit unlock PIN against the stored hash once the fourth digit arrives, starting
 * the session on a match and otherwise clearing the entry with an error.
 */
package app.main

import androidx.compose.runtime.MutableState
import app.auth.AppLockStore

class UnlockDigitHandler(
    val enteredPin: MutableState<String>,
    val pinError: MutableState<String?>,
    val appLockStore: AppLockStore,
    val startSession: () -> Unit
) : (String) -> Unit {
    override fun invoke(digit: String) {
        if (enteredPin.value.length >= 4) {
            return
        }
        enteredPin.value += digit
        pinError.value = null
        if (enteredPin.value.length == 4) {
            val pin = enteredPin.value
            val storedHash = appLockStore.prefs.getString("pin_hash", null)
            // With no stored hash, as after biometric-only setup, every PIN fails.
            if (storedHash != null && storedHash == AppLockStore.hashPin(pin)) {
                startSession()
            } else {
                pinError.value = "Неверный PIN"
                enteredPin.value = ""
            }
        }
    }
}
