package app.main

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

/** The lock backdrop's fingerprint button: shows the biometric prompt (showBiometricPrompt). */
class BiometricUnlockAction(
    private val activity: FragmentActivity?,
    private val context: Context,
    private val biometricOnly: Boolean,
    private val error: MutableState<String?>,
    private val onUnlocked: () -> Unit,
    private val showPin: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = showBiometricPrompt(activity, context, biometricOnly, error, onUnlocked, showPin)
}

/** Compiled Compose's body test: run unless nothing changed and the composer may skip. */
internal fun Composer.shouldExecute(changed: Boolean, @Suppress("UNUSED_PARAMETER") flags: Int): Boolean = changed || !skipping
