package security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The screen lock check: [screenLock] is the lock timeout in seconds. A keystore key that needs the device credentials
 * within that time can be used only while the user's last unlock is that recent.
 */
object LockChecks {
    private const val KEY_NAME = "screen_lock_key"

    @JvmStatic
    fun isLockSatisfied(screenLock: String?): Boolean {
        val timeout = screenLock?.toIntOrNull() ?: return true
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val key = keyStore.getKey(KEY_NAME, null) as SecretKey? ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
            init(
                KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(timeout)
                    .build()
            )
            generateKey()
        }
        return try {
            Cipher.getInstance("AES/CBC/PKCS7Padding").init(Cipher.ENCRYPT_MODE, key)
            true
        } catch (e: UserNotAuthenticatedException) {
            false
        }
    }
}
