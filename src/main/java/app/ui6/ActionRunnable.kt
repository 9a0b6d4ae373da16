package app.ui6

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.AppLockPrefs
import app.main.AppMenuTab
import app.main.isCalendarSelected
import app.main.isFilesSelected
import app.main.isMailSelected
import app.main.pendingSection
import app.main.showBiometricPrompt

/**
 * The main page's app-lock and bar actions (a compiled Function0 of the first commit), picked by kind.
 * Kind 5, the lock setup's fingerprint choice (PinFlowContent): shows the biometric prompt; on success
 * the lock is stored as fingerprint-only and onConfirm, then onCancel (the dialog closes), run.
 * Kind 6, ModeContent's bar "back" action (tab, mail, calendar, files, counter, pending-tab states):
 * Mail, Calendar and Files flip their own flag, Tasks bumps the counter, any other tab switches to
 * the pending tab when one is set (as e3.a_2's default case).
 */
class ActionRunnable(
    private val error: t2.u0_2<*>,
    private val activity: Any?,
    private val context: Any?,
    private val lockStore: Any?,
    private val onConfirm: Any?,
    private val onCancel: Any?,
    private val kind: Int,
) : dm.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        when (kind) {
            5 -> showBiometricPrompt(activity as f7.x_2?, context as Context, true, error as MutableState<String?>, {
                (lockStore as AppLockPrefs).prefs.edit().putBoolean("enabled", true).putBoolean("biometric", true)
                    .putBoolean("biometric_only", true).putBoolean("setup_offered", true).apply()
                (onConfirm as dm.a_2).a()
                (onCancel as dm.a_2).a()
            }, mutableStateOf(false))
            6 -> {
                val tab = error as MutableState<AppMenuTab?>
                val mail = activity as MutableState<Boolean>
                val calendar = context as MutableState<Boolean>
                val files = lockStore as MutableState<Boolean>
                when (tab.value) {
                    AppMenuTab.Mail -> mail.value = !isMailSelected(mail)
                    AppMenuTab.Calendar -> calendar.value = !isCalendarSelected(calendar)
                    AppMenuTab.Files -> files.value = !isFilesSelected(files)
                    AppMenuTab.Tasks -> (onConfirm as t2.a1_2).let { it.x(it.w() + 1) }
                    else -> pendingSection(onCancel as MutableState<AppMenuTab?>)?.let { tab.value = it }
                }
            }
            else -> throw UnsupportedOperationException("app.ui6.ActionRunnable kind $kind has no body yet")
        }
        return Unit
    }
}
