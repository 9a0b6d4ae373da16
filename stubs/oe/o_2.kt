package oe

import androidx.biometric.BiometricPrompt

/** androidx.biometric BiometricPrompt.PromptInfo.Builder under its R8 name: c title, d subtitle, e negative button text, b allowed authenticators; b() builds. */
class o_2(@JvmField val kind: Int) {
    @JvmField var c: CharSequence? = null
    @JvmField var d: CharSequence? = null
    @JvmField var e: CharSequence? = null
    @JvmField var b: Int = 0

    fun b(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(c ?: "")
        .setSubtitle(d)
        .setNegativeButtonText(e ?: "")
        .setAllowedAuthenticators(b)
        .build()
}
