package app.ui.listeners

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

/** androidx.biometric BiometricPrompt under its R8 name: a(info, crypto) authenticates. */
class c0_2(activity: FragmentActivity, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
    private val prompt = BiometricPrompt(activity, executor, callback)

    /**
     * Null crypto uses authenticate(info); library's authenticate(info, null) throws.
     */
    fun a(info: BiometricPrompt.PromptInfo, crypto: BiometricPrompt.CryptoObject?) =
        if (crypto == null) prompt.authenticate(info) else prompt.authenticate(info, crypto)
}
