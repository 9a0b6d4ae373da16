/*
 * Collects a new four-digit PIN twice: the first full entry is kept in firstPin and the screen
 * moves to PinConfirm, and a matching second entry stores the PIN hash, turns off the biometric
 * flags and starts the session.
 */
package app.main

import androidx.compose.runtime.MutableState
import app.auth.AppLockStore

class PinDigitHandler(
    val enteredPin: MutableState<String>,
    val pinError: MutableState<String?>,
    val pinStep: MutableState<PinStep>,
    val firstPin: MutableState<String>,
    val appLockStore: AppLockStore,
    val onSetupComplete: () -> Unit,
    val startSession: () -> Unit
) : (String) -> Unit {
    override fun invoke(digit: String) {
        // Digits past the fourth are ignored, so the field never grows beyond four characters.
        if (enteredPin.value.length >= 4) {
            return
        }
        enteredPin.value += digit
        pinError.value = null
        if (enteredPin.value.length != 4) {
            return
        }
        // Steps other than create and confirm leave a full four-digit entry in place and do
        // nothing.
        when (pinStep.value) {
            PinStep.PinCreate -> {
                firstPin.value = enteredPin.value
                enteredPin.value = ""
                pinStep.value = PinStep.PinConfirm
            }
            PinStep.PinConfirm -> {
                if (enteredPin.value == firstPin.value) {
                    val pin = enteredPin.value
                    val prefs = appLockStore.prefs
                    prefs.edit().putBoolean("enabled", true).putString("pin_hash", AppLockStore.hashPin(pin))
                        .putBoolean("biometric", false).putBoolean("biometric_only", false).apply()
                    prefs.edit().putBoolean("setup_offered", true).apply()
                    onSetupComplete()
                    startSession()
                } else {
                    // A mismatch, for example 1234 then 1235, discards both entries and restarts
                    // at PinCreate.
                    pinError.value = "PIN-коды не совпадают"
                    enteredPin.value = ""
                    firstPin.value = ""
                    pinStep.value = PinStep.PinCreate
                }
            }
            else -> Unit
        }
    }
}
