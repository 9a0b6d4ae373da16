/*
 * Two PIN-screen actions: DigitRemover deletes the last entered digit and clears any error, and
 * SkipFinisher records that setup was offered before calling onFinish.
 */
package app.main

import androidx.compose.runtime.MutableState
import app.auth.AppLockStore

class DigitRemover(
    val enteredPin: MutableState<String>,
    val pinError: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // On an empty PIN the error stays shown.
        if (enteredPin.value.isNotEmpty()) {
            enteredPin.value = enteredPin.value.dropLast(1)
            pinError.value = null
        }
    }
}

class SkipFinisher(
    val appLockStore: AppLockStore,
    val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        appLockStore.prefs.edit().putBoolean("setup_offered", true).apply()
        onFinish()
    }
}
