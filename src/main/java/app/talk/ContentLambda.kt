/*
 * Builds one of two kinds of UI content behind a single one-argument function. For a call, it
 * turns a Context into a configured WebView. For scheduled messages, it fills a LazyListScope with
 * date headers and message rows. Each public constructor packs its arguments into the shared
 * untyped fields in a fixed order, and invoke casts them back according to mode, so what a field
 * holds depends on which constructor built the object. Changing the order in one place means
 * changing it in the other too.
 */
package app.talk

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.avatar.DateFormatter
import app.chat.ScheduledMessagesViewModel
import app.settings.ChatSettings
import app.sync2.CallEventHandler
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import java.time.LocalDate

// Mode 0 builds the WebView of a call, mode 1 fills the list of scheduled messages.
class ContentLambda private constructor(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
    val date: Any?,
    val state: Any?,
    val uiSettings: Any?,
    val settings: Any?,
    val callback: Function1<*, *>,
    val sessionInfo: Any?,
    val callConfig: Any?,
    val roomState: Any?,
    val eventHandler: Any?,
    val enabled: Boolean
) : (Any?) -> Any? {

    /**
     * Scheduled-messages constructor, which sets mode 1. The fields it fills are grouped to
     * primary, activity to secondary, date to date, viewModel to state, formatter to uiSettings,
     * chatSettings to settings, and the four states to sessionInfo, callConfig, roomState and
     * eventHandler.
     */
    constructor(
        grouped: Map<LocalDate, List<ScheduledMessage>>,
        activity: ScheduledMessagesActivity,
        date: LocalDate,
        viewModel: ScheduledMessagesViewModel,
        enabled: Boolean,
        formatter: DateFormatter,
        chatSettings: ChatSettings,
        callback: Function1<*, *>,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        fourthState: State<*>
    ) : this(
        1, grouped, activity, date, viewModel, formatter, chatSettings, callback,
        firstState, secondState, thirdState, fourthState, enabled
    )

    /**
     * Call constructor, which sets mode 0. It stores videoDisabled in enabled, url in secondary,
     * callShort in date, callUrl in state, conversation in uiSettings, signalingServer in
     * settings, info in sessionInfo, onInCall in callConfig, activeIds in roomState and handler in
     * eventHandler.
     */
    constructor(
        activity: TalkCallActivity,
        videoDisabled: Boolean,
        url: String?,
        callback: Function1<*, *>,
        info: TalkCallLaunch,
        callShort: String?,
        onInCall: () -> Unit,
        callUrl: String,
        conversation: String?,
        activeIds: LinkedHashSet<String>,
        signalingServer: String,
        handler: CallEventHandler
    ) : this(
        0, activity, url, callShort, callUrl, conversation, signalingServer, callback,
        info, onInCall, activeIds, handler, videoDisabled
    )

    /**
     * Every mode other than 0 takes the list branch. The argument must be a Context in mode 0 and
     * a LazyListScope otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =

            when (mode) {
                0 -> {
                    val activity = primary as TalkCallActivity
                    val url = secondary as String
                    val info = sessionInfo as TalkCallLaunch
                    val callShort = date as String?
                    val onInCall = callConfig as () -> Unit
                    val callUrl = state as String
                    val conversation = uiSettings as String?
                    val activeIds = roomState as LinkedHashSet<String>
                    val signalingServer = settings as String
                    val handler = eventHandler as CallEventHandler
                    val ctx = value as Context
                    val wv = WebView(ctx)
                    // The activity gets the view before any setup, so it holds the same instance
                    // the clients below are attached to.
                    activity.webView = wv
                    wv.apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        // Cookies are accepted globally and, for this view, from third parties as
                        // well.
                        CookieManager.getInstance().setAcceptCookie(true)
                        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                        // JavaScript, DOM storage and autoplay without a user gesture are switched
                        // on here. The user agent is replaced with a fixed mobile browser string.
                        this.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            databaseEnabled = true
                            mediaPlaybackRequiresUserGesture = false
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                            userAgentString = "Mozilla/5.0 (Linux; Android 13; Mobile) " +
                                "AppleWebKit/537.36 (KHTML, like Gecko) " +
                                "Chrome/131.0.0.0 Mobile Safari/537.36"
                        }
                        // This script runs only when video is disabled. It sets showMediaSettings
                        // to false and clears a #direct-call hash. For a path such as
                        // /call/abc123, it stores videoDisabled_abc123 as true and removes
                        // audioDisabled_abc123. Errors inside are swallowed.
                        if (enabled) evaluateJavascript(
                            "(function(){try{\n  localStorage.setItem('showMediaSettings','false');\n  var m=location.pathname.match(/\\/call\\/([A-Za-z0-9]+)/);\n  if(m){\n    localStorage.setItem('videoDisabled_'+m[1],'true');\n    localStorage.removeItem('audioDisabled_'+m[1]);\n  }\n  if(location.hash==='#direct-call'){\n    history.replaceState(history.state,'',location.pathname+location.search);\n  }\n}catch(e){}})();",
                            null
                        )
                        // callUrl serves as the origin that permission requests are matched
                        // against, ignoring case and a trailing slash.
                        webChromeClient = CallChromeClient(activity, callUrl)
                        webViewClient = TalkCallWebClient(
                            activity,
                            callback as (String?) -> Unit,
                            info,
                            enabled,
                            callShort,
                            onInCall,
                            callUrl,
                            conversation,
                            activeIds,
                            signalingServer,
                            handler
                        )
                        // The page load starts only after both clients are installed.
                        loadUrl(url)
                    }
                }
                else -> {
                    val grouped = primary as Map<LocalDate, List<ScheduledMessage>>
                    val activity = secondary as ScheduledMessagesActivity
                    val selectedDate = date as LocalDate
                    val viewModel = state as ScheduledMessagesViewModel
                    val formatter = uiSettings as DateFormatter
                    val chatSettings = settings as ChatSettings
                    val firstState = sessionInfo as MutableState<*>
                    val secondState = callConfig as MutableState<*>
                    val thirdState = roomState as State<*>
                    val fourthState = eventHandler as State<*>
                    val listScope = value as LazyListScope
                    // Days are emitted in ascending date order. Each header is placed directly
                    // before that day's messages.
                    for (day in grouped.keys.sorted()) {
                        // The header_ prefix keeps header keys apart from the message ids used as
                        // row keys below.
                        listScope.item(key = "header_$day") {
                            activity.DateHeader(selectedDate, day)
                        }
                        // The fallback renders no rows for a day mapped to nothing.
                        val messages = grouped[day] ?: emptyList()
                        listScope.items(messages, key = { it.messageId }) { message ->
                            activity.ScheduledMessageItem(
                                message,
                                viewModel,
                                enabled,
                                formatter,
                                chatSettings,
                                callback,
                                firstState,
                                secondState,
                                thirdState,
                                fourthState
                            )
                        }
                    }
                    // List building returns Unit, as the function type needs some value.
                    Unit
                }
            }
}
