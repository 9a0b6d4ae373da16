/*
 * Starts the native call screen for a room. startCall rejects a blank token and otherwise runs
 * launchNativeCall on a main-thread scope. handleDeepLink extracts the token from a call link and
 * passes it to startCall as a join from a notification with the ringtone suppressed. createIntent
 * packs the session and call details into CallActivity extras, and failures reach the user through
 * showToast.
 */
package app.talk.call

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.pelrotra.talk.activities.CallActivity

object CallLauncher {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * start.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun startCall(
        context: Context,
        session: AuthSession,
        callContext: TalkNativeCallContext,
        fromNotification: Boolean,
        suppressRingtone: Boolean,
    ) {
        val token = callContext.roomToken.trim()
        if (token.isBlank()) {
            showToast(context, "Некорректная комната звонка")
            return
        }
        scope.launch {
            launchNativeCall(context, session, callContext, fromNotification, suppressRingtone)
        }
    }

    fun handleDeepLink(
        context: Context,
        session: AuthSession,
        acceptUrl: String,
        displayName: String?,
    ) {
        val path = runCatching { Uri.parse(acceptUrl.substringBefore('#')).path }
            .getOrNull()
            ?: acceptUrl.substringBefore('#')

        val marker = "/call/"
        val tokenStart = path.indexOf(marker)
        if (tokenStart < 0) {
            showToast(context, "Некорректная ссылка звонка")
            return
        }

        val tokenPart = path.substring(tokenStart + marker.length)
        // The token stops at the next '/', '?' or '#', so a link like /call//x yields an empty
        // token and is rejected.
        val token = tokenPart.takeWhile { ch ->
            when (ch) {
                '/', '?', '#' -> false
                else -> true
            }
        }.ifBlank { null }
        if (token == null) {
            showToast(context, "Некорректная ссылка звонка")
            return
        }

        startCall(
            context = context,
            session = session,
            callContext = TalkNativeCallContext(
                roomToken = token,
                displayName = displayName ?: "",
                joinExistingCall = true,
            ),
            fromNotification = true,
            suppressRingtone = true,
        )
    }

    fun createIntent(
        context: Context,
        session: AuthSession,
        callContext: TalkNativeCallContext,
        fromNotification: Boolean,
        suppressRingtone: Boolean,
    ): Intent =
        Intent(context, CallActivity::class.java).apply {
            putExtra("KEY_ROOM_TOKEN", callContext.roomToken.trim())
            putExtra("KEY_MODIFIED_BASE_URL", session.serverUrl.trimEnd('/'))
            val conversationName = callContext.displayName.trim()
            putExtra("KEY_CONVERSATION_NAME", conversationName)
            putExtra("KEY_CONVERSATION_DISPLAY_NAME", conversationName)
            putExtra("KEY_ROOM_ONE_TO_ONE", callContext.isOneToOne)
            putExtra("KEY_PARTICIPANT_PERMISSION_CAN_PUBLISH_AUDIO", true)
            putExtra("KEY_PARTICIPANT_PERMISSION_CAN_PUBLISH_VIDEO", true)
            putExtra("KEY_IS_MODERATOR", true)
            putExtra("KEY_RECORDING_STATE", 0)
            putExtra("KEY_CALL_VOICE_ONLY", callContext.isVoiceOnly)
            // Both flags are added only when true, so their absence is how false reaches
            // CallActivity.
            if (fromNotification) {
                putExtra("KEY_FROM_NOTIFICATION_START_CALL", true)
            }
            if (suppressRingtone) {
                putExtra("KEY_SUPPRESS_INCOMING_RINGTONE", true)
            }
        }

    fun showToast(context: Context, message: String) {
        // It uses the application context, so any context, not only an activity, can show the
        // toast.
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
