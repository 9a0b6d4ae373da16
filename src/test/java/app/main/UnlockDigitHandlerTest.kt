/*
 * Drives UnlockDigitHandler one digit at a time against Robolectric's app preferences. With no
 * stored hash, the fourth digit fails and clears the input. With a stored hash, four matching
 * digits call the unlock callback once and any later digits are dropped.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.auth.AppLockPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnlockDigitHandlerTest {

    @Test
    fun fourthDigitChecksThePin() {
        val context = RuntimeEnvironment.getApplication()
        val lock = AppLockPrefs(context)
        val pin = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        var unlocked = 0
        // The callback only counts unlocks, so the test can see when the check passed.
        val handler = UnlockDigitHandler(pin, error, lock) { unlocked++ }

        // No stored hash: any PIN is rejected and the input cleared.
        "1234".forEach { handler(it.toString()) }
        assertEquals("Неверный PIN", error.value)
        assertEquals("", pin.value)

        context.getSharedPreferences("f7_app_lock", Context.MODE_PRIVATE).edit()
            .putString("pin_hash", AppLockPrefs.hashPin("1234")).commit()
        "123".forEach { handler(it.toString()) }
        // New input clears the earlier error, and three digits run no check.
        assertNull(error.value)
        assertEquals(0, unlocked)
        handler("4")
        assertEquals(1, unlocked)
        // Input is full: further digits are ignored.
        handler("5")
        assertEquals("1234", pin.value)
    }
}
