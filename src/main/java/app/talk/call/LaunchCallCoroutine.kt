/*
 * Prepares the Talk user and opens CallActivity. The sync must succeed first; then any previous
 * call state is reset and the call foreground service is stopped before the new activity starts.
 */
package app.talk.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.auth.AuthSession
import app.calls.CallStateHolder
import ru.pelrotra.talk.services.CallForegroundService

internal suspend fun launchNativeCall(
    context: Context,
    callSession: AuthSession,
    callContext: TalkNativeCallContext,
    fromNotification: Boolean,
    suppressRingtone: Boolean,
) {
    val ready = VendorUserSync.syncVendorUser(context, callSession)
    if (!ready) {
        CallLauncher.showToast(context, "Не удалось подготовить Talk для звонка")
        return
    }
    try {
        val intent = CallLauncher.createIntent(context, callSession, callContext, fromNotification, suppressRingtone)
        val appContext = context.applicationContext
        CallStateHolder.reset()
        appContext.stopService(Intent(appContext, CallForegroundService::class.java))
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP
        // closes any activities above an existing CallActivity in the task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    } catch (throwable: Throwable) {
        Log.e("TalkNativeCallLauncher", "Native CallActivity launch failed", throwable)
        CallLauncher.showToast(context, "Не удалось начать звонок")
    }
}
