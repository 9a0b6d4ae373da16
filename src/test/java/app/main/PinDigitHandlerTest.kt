/*
 * Feeds digits one at a time to PinDigitHandler, which updates the pin, error, step and
 * first-entry states and writes the final PIN into AppLockPrefs, backed by the Robolectric
 * application's preferences. A first four-digit entry moves to PinConfirm, and a mismatched second
 * entry returns to PinCreate with the first entry cleared. A match runs both completion callbacks.
 */
package app.main

import androidx.compose.runtime.mutableStateOf
import app.auth.AppLockPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinDigitHandlerTest {

    @Test
    fun pinSetupNeedsTwoMatchingEntries() {
        val lock = AppLockPrefs(RuntimeEnvironment.getApplication())
        // Both biometric flags start on, so the test can show that setting a PIN turns them off.
        lock.prefs.edit().putBoolean("biometric", true).putBoolean("biometric_only", true).commit()
        val pin = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        val step = mutableStateOf(PinStep.PinCreate)
        val first = mutableStateOf("")
        var done = 0
        // The callbacks add 1 and 10, so 11 proves each ran exactly once.
        val handler = PinDigitHandler(pin, error, step, first, lock, { done++ }, { done += 10 })
        fun enter(digits: String) = digits.forEach { handler(it.toString()) }

        enter("1234")
        assertEquals(PinStep.PinConfirm, step.value)
        assertEquals("", pin.value)
        // A mismatch restarts at PinCreate.
        enter("1243")
        assertEquals("PIN-коды не совпадают", error.value)
        assertEquals(PinStep.PinCreate, step.value)
        assertEquals("", first.value)
        assertEquals(0, done)

        enter("5678")
        enter("5678")
        assertEquals(11, done)
        assertTrue(lock.verifyPin("5678"))
        assertFalse(lock.verifyPin("1234"))
        assertTrue(lock.prefs.getBoolean("enabled", false))
        assertTrue(lock.prefs.getBoolean("setup_offered", false))
        // A PIN turns the biometric flags off.
        assertFalse(lock.isBiometricEnabled())
        assertFalse(lock.prefs.getBoolean("biometric_only", true))
    }
}
