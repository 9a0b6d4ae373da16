package app.biometric

import android.hardware.fingerprint.FingerprintManager
import app.core4.DispatchHolder

/** Hands the platform's fingerprint results to [callback]: an error or a failed match as an error. */
class FingerprintCallbackAdapter(private val callback: DispatchHolder) : FingerprintManager.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) =
        callback.onError(IllegalStateException("Fingerprint error $errorCode: $errString"))

    override fun onAuthenticationFailed() = callback.onError(IllegalStateException("Fingerprint not recognized"))
}
