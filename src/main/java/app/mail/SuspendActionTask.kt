/*
 * Runs one of several small suspendable steps, chosen by kind, with its inputs packed into a flag
 * and two untyped arguments. Kind 0 performs an action conditionally, and kind 1 toggles chat menu
 * items. Kind 2 updates the chat screen for a connectivity change and may launch a
 * SuspendableAction, while kind 3 writes a boolean preference. Any other kind parses a one-time
 * login link and publishes the outcome to the login view model's state flow. The result parameter
 * is never read, and each kind casts its arguments, so a mismatch throws.
 */
package app.mail

import android.util.Log
import android.view.MenuItem
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import androidx.lifecycle.viewModelScope
import app.chat.pinned.SuspendableAction
import app.chat3.MessageHandler
import app.dispatch.Action
import app.login.InvalidLoginLink
import app.login.LoginFailed
import app.login.LoginSucceeded
import app.login.LoginViewModel
import app.prefs.PreferenceEditor
import app.prefs.PreferenceKey
import app.auth.OneTimeLoginResult
import app.ui.listeners.ClickListener
import app.avatar.SpreedUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.pelrotra.talk.chat.ChatActivity
import ru.torvanex.pelrotra.mobile.R
import java.net.URLDecoder

class SuspendActionTask(
    val kind: Int,
    var flag: Boolean,
    var arg1: Any?,
    val arg2: Any?
) {
    suspend fun run(result: Any?) {
        when (kind) {
            0 -> {
                // Performs the action only when flag is set and no order value was supplied.
                val order = arg1 as Int?
                if (flag && order == null) {
                    (arg2 as Action).perform()
                }
            }
            1 -> {
                // Applies the same visibility to both activity menu items and the optional passed
                // item. Null items are skipped.
                val state = flag
                val activity = arg1 as ChatActivity
                activity.primaryMenuItem?.setVisible(state)
                (arg2 as MenuItem?)?.setVisible(state)
                activity.secondaryMenuItem?.setVisible(state)
            }
            2 -> {
                val isOnline = flag
                val wasOnline = arg1 as Ref.BooleanRef
                val controller = arg2 as MessageHandler
                // The status banner's current visibility serves as the connected signal. wasOnline
                // is written from its negation before anything below changes the banner.
                val isConnected = controller.binding.connectionStatusText.isShown
                wasOnline.element = !isConnected
                // True only when the banner was showing and the new state is online, that is, on a
                // transition back to online.
                val connectionGained = isConnected && isOnline
                Log.d("h0", "isOnline: $isOnline\nwasOnline: ${!isConnected}\nconnectionGained: $connectionGained")
                if (connectionGained) {
                    val token = controller.chatViewModel
                    val user = controller.chatActivity.conversationUser.getCredentials()
                    val room = controller.chatActivity.apiVersion
                    val conversation = controller.chatActivity.conversationUser.baseUrl!!
                    // Builds the room URL from the API version, server base URL and room token,
                    // then launches the follow-up in the chat view model's scope.
                    val noteId = SpreedUtils.buildUrl(room, conversation, controller.chatActivity.roomToken)
                    token.viewModelScope.launch(block = SuspendableAction(token, user, noteId, null, 17))
                }
                if (isOnline) {
                    if (connectionGained) {
                        // Sets up a 3-second linear fade of the green banner. The ClickListener
                        // attached after the animation starts receives its events.
                        val fadeOut = AlphaAnimation(1f, 0f)
                        fadeOut.duration = 3000
                        fadeOut.interpolator = LinearInterpolator()
                        controller.binding.connectionStatusText.setBackgroundColor(controller.requireContext().getColor(R.color.hwSecurityGreen))
                        controller.binding.connectionStatusText.text = controller.getString(R.string.connection_established)
                        controller.binding.connectionStatusText.startAnimation(fadeOut)
                        controller.binding.connectionStatusText.animation.setAnimationListener(ClickListener(2, controller))
                    }
                    // The values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. Attachments are
                    // shown when online, and audio recording only while the input field is empty.
                    controller.binding.messageInputView.attachmentButton.visibility = 0
                    controller.binding.messageInputView.recordAudioButton.visibility = if (controller.binding.messageInputView.inputEditText.text.isEmpty()) 0 else 8
                    // The scheduled-messages button appears only when the controller reports that
                    // feature as available.
                    if (controller.scheduledMessagesAvailable) {
                        controller.binding.messageInputView.scheduledMessagesButton.visibility = 0
                    } else {
                        controller.binding.messageInputView.scheduledMessagesButton.visibility = 8
                    }
                } else {
                    // When offline, inputs become invisible but keep their space. The banner's
                    // running animation is cleared before it is re-shown in red with fixed text,
                    // so a previous fade does not carry over.
                    controller.binding.messageInputView.attachmentButton.visibility = 4
                    controller.binding.messageInputView.recordAudioButton.visibility = 4
                    controller.binding.connectionStatusText.clearAnimation()
                    controller.binding.connectionStatusText.visibility = 8
                    controller.binding.connectionStatusText.setBackgroundColor(controller.requireContext().getColor(R.color.hwSecurityRed))
                    controller.binding.connectionStatusText.text = "Соединение потеряно"
                    controller.binding.connectionStatusText.visibility = 0
                    controller.binding.messageInputView.scheduledMessagesButton.visibility = 8
                }
            }
            3 -> {
                // Stores flag under a preference key built from the string id.
                val id = arg2 as String
                (arg1 as PreferenceEditor).set(PreferenceKey(id), flag)
            }
            else -> {
                val callbackFlow = arg1 as LoginViewModel
                val mutableStateFlow = callbackFlow.loginState
                val accountManager = callbackFlow.accountHandler
                val location = arg2 as String
                // Cleartext permission is set on the account handler before parsing, whether or
                // not the link turns out valid.
                accountManager.cleartextPermitted = flag
                // Expects the fixed prefix followed by 1 to 3 ampersand-separated parts, each
                // starting with user:, password: or server:, and URL-decoded as UTF-8. Unknown
                // parts are ignored, and a repeated key keeps its last value. A malformed percent
                // escape makes URLDecoder.decode throw.
                val parsed = if (location.startsWith("f7://login/")) {
                    val params = location.removePrefix("f7://login/").split('&')
                    if (params.size !in 1..3) {
                        Log.e("n", "Illegal number of login URL elements detected: ${params.size}")
                        null
                    } else {
                        var username = ""
                        var password = ""
                        var server = ""
                        for (param in params) {
                            when {
                                param.startsWith("user:") -> {
                                    username = URLDecoder.decode(param.removePrefix("user:"), "UTF-8")
                                }
                                param.startsWith("password:") -> {
                                    password = URLDecoder.decode(param.removePrefix("password:"), "UTF-8")
                                }
                                param.startsWith("server:") -> {
                                    server = URLDecoder.decode(param.removePrefix("server:"), "UTF-8")
                                }
                            }
                        }
                        // All three values must be non-empty, otherwise the link counts as
                        // invalid.
                        if (server.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
                            OneTimeLoginResult(server, 200, username, password)
                        } else {
                            null
                        }
                    }
                } else {
                    Log.e("n", "Invalid login URL detected")
                    null
                }
                // Publishes one of three outcomes: an invalid link, LoginFailed when addAccount
                // returns null, or success carrying the new account.
                if (parsed == null) {
                    mutableStateFlow.value = InvalidLoginLink
                } else {
                    val account = accountManager.addAccount(parsed)
                    if (account == null) {
                        mutableStateFlow.value = LoginFailed
                    } else {
                        mutableStateFlow.value = LoginSucceeded(account)
                    }
                }
            }
        }
    }
}
