/*
 * Reacts to ON_RESUME until handledState becomes true, after which it does nothing more, since
 * every branch sets it before returning. With no missing permissions it launches the session sync.
 * If the prompted preference is still false it only raises permissionsPrompted, and otherwise it
 * passes a new ChatTask to onTask.
 */
package app.main

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.async.AsyncScope
import app.auth.AuthSession
import app.base.MutableState
import app.chat3.ChatTask
import app.permissions.AppPermissions

class PermissionResumeObserver(
    val context: Context,
    val preferences: SharedPreferences,
    val authSession: AuthSession,
    val onTask: (Any?) -> Unit,
    val scope: AsyncScope,
    val handledState: MutableState<Boolean>,
    val permissionsPrompted: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!handledState.value) {
                val empty = AppPermissions.missing(context).isEmpty()
                if (empty) {
                    handledState.value = true
                    launchSessionSync(scope, context, authSession)
                    return
                }
                // The preference is only read here and nothing in this class writes it.
                if (!preferences.getBoolean("runtime_permissions_prompted_v2", false)) {
                    handledState.value = true
                    permissionsPrompted.value = true
                    return
                }
                handledState.value = true
                onTask.invoke(ChatTask(scope, context, authSession, 9))
            }
        }
    }
}
