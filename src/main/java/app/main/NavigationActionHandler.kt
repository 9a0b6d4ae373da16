/*
 * Routes a single (Any?) -> Unit callback to one of two behaviours chosen by variant. Variant 0
 * handles a tap on a menu item, and variant 1 handles a tap on a notification by forwarding its
 * link to applyDeepLink. The two public constructors store different objects in the shared source,
 * extra and lastSelection fields, and invoke casts them back by variant, so each field's real type
 * depends on which constructor built the instance. The menu path writes the passed states directly
 * and may start an activity for external links.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import app.auth.AuthSession
import app.base.MutableState
import app.logging.AppUtils
import app.account.Notification2
import app.ui.compose2.MenuItem2

/**
 * The constructor is private, so instances come only from the two typed constructors below, each
 * of which fixes variant to match its argument layout.
 */
class NavigationActionHandler private constructor(
    val variant: Int,
    val source: Any,
    val privateRoomState: MutableState<Boolean>,
    val privateRoomFlag: MutableState<Boolean>,
    val mailEnabledState: MutableState<Boolean>,
    val calendarEnabledState: MutableState<Boolean>,
    val calendarCounter: MutableIntState,
    val lastSelection: MutableState<*>,
    val settingsState: MutableState<AppMenuTab>,
    val extra: Any,
    val mailState: MutableState<Boolean>,
    val filesState: MutableState<Boolean>
) : (Any?) -> Unit {

    /**
     * Notification variant: source is the AuthSession, extra is the deep-link counter and
     * lastSelection holds a MutableIntState.
     */
    constructor(
        authSession: AuthSession,
        privateRoomState: MutableState<Boolean>,
        privateRoomFlag: MutableState<Boolean>,
        mailEnabledState: MutableState<Boolean>,
        calendarEnabledState: MutableState<Boolean>,
        calendarCounter: MutableIntState,
        lastSelection: MutableIntState,
        settingsState: MutableState<AppMenuTab>,
        deepLinkCounter: MutableIntState,
        mailState: MutableState<Boolean>,
        filesState: MutableState<Boolean>
    ) : this(
        1, authSession, privateRoomState, privateRoomFlag, mailEnabledState, calendarEnabledState,
        calendarCounter, lastSelection, settingsState, deepLinkCounter, mailState, filesState
    )

    /**
     * Menu variant: source is the list that tapped items are looked up in, and extra is the
     * Context used to open external links.
     */
    constructor(
        menuItems: List<*>,
        privateRoomState: MutableState<Boolean>,
        privateRoomFlag: MutableState<Boolean>,
        mailEnabledState: MutableState<Boolean>,
        calendarEnabledState: MutableState<Boolean>,
        settingsState: MutableState<AppMenuTab>,
        mailState: MutableState<Boolean>,
        calendarCounter: MutableIntState,
        filesState: MutableState<Boolean>,
        context: Context,
        lastSelection: MutableState<*>
    ) : this(
        0, menuItems, privateRoomState, privateRoomFlag, mailEnabledState, calendarEnabledState,
        calendarCounter, lastSelection, settingsState, context, mailState, filesState
    )

    override operator fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val menuItems = source as List<*>
                val context = extra as Context
                // indexOf uses equals and returns the first match. An item not in the list gives
                // -1, getOrNull(-1) gives null, and the tap does nothing.
                val index = menuItems.indexOf(value)
                val menuItem2 = menuItems.getOrNull(index) as MenuItem2?
                if (menuItem2 != null) {
                    val externalUrl = menuItem2.externalUrl
                    // Labels are trimmed and compared ignoring case. The fixed labels are checked
                    // before the URL, so an item with one of these labels never opens its
                    // externalUrl.
                    val trim = menuItem2.label.trim().toString()
                    if (trim.equals("Личный кабинет", ignoreCase = true)) {
                        privateRoomState.value = false
                        privateRoomFlag.value = true
                    } else if (trim.equals("Уведомления", ignoreCase = true)) {
                        privateRoomState.value = false
                        mailEnabledState.value = false
                        calendarEnabledState.value = true
                    } else if (trim.equals("Настройки", ignoreCase = true)) {
                        privateRoomState.value = false
                        // For the settings label the result depends on the current tab: Mail sets
                        // mailState, Calendar bumps the counter, Files sets filesState, and any
                        // other tab only resets privateRoomState.
                        when (settingsState.value) {
                            AppMenuTab.Mail -> mailState.value = true
                            // Incrementing instead of setting a flag gives a new value on every
                            // tap, for example 2 becomes 3 then 4, so a repeated tap still
                            // registers as a change.
                            AppMenuTab.Calendar -> calendarCounter.intValue += 1
                            AppMenuTab.Files -> filesState.value = true
                            else -> {}
                        }
                    } else if (externalUrl != null && !externalUrl.isBlank()) {
                        // Any Throwable from startActivity, such as having no app for the URI, is
                        // only logged, and privateRoomState is reset afterwards in both outcomes.
                        try {
                            context.startActivity(
                                Intent("android.intent.action.VIEW", Uri.parse(externalUrl))
                            )
                        } catch (th: Throwable) {
                            AppUtils.logError(th)
                        }
                        privateRoomState.value = false
                    } else {
                        // The tab is looked up in MenuItems.menuItems at the index found in this
                        // handler's list, so both lists must keep the same order. A null tab, or
                        // one equal to the current tab, leaves the history and the tab unchanged.
                        val tab = (MenuItems.menuItems.getOrNull(index) as AppMenuEntry?)?.tab
                        if (tab != null && tab != settingsState.value) {
                            @Suppress("UNCHECKED_CAST")
                            pushSection(lastSelection as MutableState<List<String>>, settingsState.value)
                            settingsState.value = tab
                        }
                        privateRoomState.value = false
                    }
                }
            }
            else -> {
                val authSession = source as AuthSession
                val selection = lastSelection as MutableIntState
                val deepLinkCounter = extra as MutableIntState
                val notification = value as Notification2
                // A null link is passed on as an empty string.
                val link = notification.link
                // The fields hold the deep-link states here (section, talk token, message id,
                // ticket id, thread id, mailbox id, event id, card id, file id, task id).
                @Suppress("UNCHECKED_CAST")
                applyDeepLink(
                    authSession,
                    privateRoomState as MutableState<AppSection>,
                    privateRoomFlag as MutableState<String?>,
                    mailEnabledState as MutableState<Long?>,
                    calendarEnabledState as MutableState<String?>,
                    calendarCounter,
                    selection,
                    settingsState as MutableState<String?>,
                    deepLinkCounter,
                    mailState as MutableState<Long?>,
                    filesState as MutableState<String?>,
                    link.orEmpty()
                )
            }
        }
    }
}
