package app.ui6

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.AppLockPrefs
import app.main.showBiometricPrompt

/**
 * The main page's app-lock and bar actions (a compiled Function0 of the first commit), picked by kind.
 * Kind 5, the lock setup's fingerprint choice (PinFlowContent): shows the biometric prompt; on success
 * the lock is stored as fingerprint-only and onConfirm, then onCancel (the dialog closes), run.
 * Kind 6 (ModeContent's bar action) is written when ModeContent comes into the build.
 */
class ActionRunnable(
    private val error: t2.u0_2<*>,
    private val activity: f7.x_2?,
    private val context: Context,
    private val lockStore: AppLockPrefs,
    private val onConfirm: dm.a_2,
    private val onCancel: dm.a_2,
    private val kind: Int,
) : dm.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        when (kind) {
            5 -> showBiometricPrompt(activity, context, true, error as MutableState<String?>, {
                lockStore.prefs.edit().putBoolean("enabled", true).putBoolean("biometric", true)
                    .putBoolean("biometric_only", true).putBoolean("setup_offered", true).apply()
                onConfirm.a()
                onCancel.a()
            }, mutableStateOf(false))
            else -> throw UnsupportedOperationException("app.ui6.ActionRunnable kind $kind has no body yet")
        }
        return Unit
    }
}
