/*
 * Tests AppLockPrefs reading a PIN hash and a biometric flag from the f7_app_lock shared
 * preferences. Robolectric gives each test a fresh, empty preferences store. Until pin_hash is
 * stored, verifyPin rejects even the right PIN; afterwards it accepts only the PIN whose hashPin
 * value was stored.
 */
package app.auth

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockPrefsTest {

    @Test
    fun pinAndBiometricFlagsComeFromF7AppLockPrefs() {
        val context = RuntimeEnvironment.getApplication()
        // Created before anything is written; the later checks show it reads the store on each
        // call rather than once at construction.
        val lock = AppLockPrefs(context)
        // SHA-256 of the UTF-8 text, lower-case hex.
        assertEquals("03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4", AppLockPrefs.hashPin("1234"))
        // No hash is stored yet, so even the right PIN fails.
        assertFalse(lock.verifyPin("1234"))
        assertFalse(lock.isBiometricEnabled())

        // As the PIN setup screen stores them.
        context.getSharedPreferences("f7_app_lock", Context.MODE_PRIVATE).edit()
            .putString("pin_hash", AppLockPrefs.hashPin("1234")).putBoolean("biometric", true).commit()
        assertTrue(lock.verifyPin("1234"))
        // A PIN one digit off has a different hash and is refused.
        assertFalse(lock.verifyPin("1235"))
        assertTrue(lock.isBiometricEnabled())
    }
}
