/*
 * Routes one two-argument call to one of many bodies picked by the integer selector, casting the
 * two stored values and the two call arguments to the types that body expects. Most bodies take a
 * composer and an int flags word, run their screen when the check on the flags bits passes and
 * otherwise call W on the composer. Several bodies build callbacks once and keep them through the
 * composer, rebuilding one only when h reports a change for a captured value or the read slot is
 * emptyKey. Selectors 8, 12 and 15 return a measure result, while all others return Unit. Selector
 * 8 creates a dispatcher with selector 9, so its box content comes back through this same class.
 */
package app.talk

import androidx.compose.ui.unit.LayoutDirection
import users.ConversationUser
import actions.ScheduledUserAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import auth.ConversationCreationScreen
import auth.SessionViewModel
import chatmodel.ChatItem
import app.ui4.ChatScreen
import app.ui4.ThemedContentLambda
import app.chat.ui.ComposeContentLambda
import contactlist.ContactsContent
import contactsui.ContactState
import creation.CreationContentLambda
import app.main.AppLogoScreen
import app.files.OfficeEditorLaunch
import app.talk.ui.TalkLambdaDispatcher
import app.compose.content.d3_2
import app.compose.content.h3_2
import app.compose.content.j4
import app.compose.content.ma_2
import app.compose.content.t7_2
import app.compose.content.u_2
import app.compose.content.w0_2
import app.compose.content.z6_2
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.contacts.ContactsActivity
import ru.pelrotra.talk.conversationcreation.ConversationCreationActivity
import ru.pelrotra.talk.threadsoverview.ThreadsOverviewActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import scheduled.ScheduleUpdating
import scheduled.UpdateScheduleTask
import app.chat3.ScheduledArgsProvider
import scheduledui.ScheduledMessageAction
import scheduledui.ScheduledScreenAction
import screen.ScreenDefaults
import sectionmodel.SectionModel
import sections.ContentSection
import app.session2.ActionRunner
import app.ui.compose2.ThemeColors
import urls.ApiUrls
import workspace.LinkCard
import workspace.WorkspaceState
import runtime.composeWith

/**
 * Compose lambdas of several screens behind one Function2.
 * [selector] picks the body to run, [first] and [second] hold the captured values.
 */
class ComposeLambdaDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values first and the selector last, and drops the extra Int, so callers
     * with that argument order reach the primary constructor unchanged.
     */
    constructor(first: Any?, second: Any?, ignored: Int, selector: Int) : this(selector, first, second)

    /**
     * Fixes the selector at 23, which no numbered branch matches, so invoke runs the final else
     * branch, where first is cast to SessionViewModel and second to the state, matching the order
     * given here.
     */
    constructor(newConversationState: t2.u0_2<Any?>, viewModel: SessionViewModel) : this(23, viewModel, newConversationState)

    /**
     * Fixes the selector at 19 and stores composerProvider as first and the SectionModel as
     * second, the order branch 19 casts them back in; the trailing Int is dropped.
     */
    constructor(onDownloadClick: SectionModel, composerProvider: Function2<*, *, *>, ignored: Int) : this(19, composerProvider, onDownloadClick)

    /**
     * Each branch casts first, second, p1 and p2 without checks, so a dispatcher built with a
     * selector that does not match its captured values fails with ClassCastException when invoked,
     * not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Slot reads from Q are compared with this value by identity, so an unfilled slot always
        // leads to building and storing a fresh callback.
        val emptyKey = t2.l.a
        when (selector) {
            // The stored state is cleared only after onClick returns, so an exception thrown by
            // the callback leaves the long-clicked message set.
            0 -> {
                val onClick = first as Function2<TalkMessage, String, Any?>
                val longClickedMessage = second as t2.u0_2<Any?>
                onClick(p1 as TalkMessage, p2 as String)
                longClickedMessage.value = null
            }
            1 -> {
                val unreadMessagesIntent = first as ChatItem
                val activity = second as ChatActivity
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                // Runs the content unless the composer can skip it
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val chatSettings = activity.chatSettings
                    val conversation = activity.currentConversation
                    // The three callbacks are read in a fixed order, each guarded by h on the
                    // activity and a check for emptyKey, and a rebuilt reference is stored through
                    // n0 before it is used.
                    val scrollChanged = composer.h(activity)
                    val scrollCached = composer.Q()
                    val scrollToMessageWithIdWithOffset = if (scrollChanged || scrollCached === emptyKey) {
                        // The three references share every argument except the method name, its
                        // JVM signature and the last number (4, 5 and 6), so each one targets a
                        // different ChatActivity method that takes one argument.
                        val ref =
                            TalkRoomFunctionReference(1, activity, ChatActivity::class.java, "scrollToMessageWithIdWithOffset", "scrollToMessageWithIdWithOffset(Ljava/lang/String;)V", 0, 4)
                        composer.n0(ref); ref
                    } else scrollCached
                    val hideChanged = composer.h(activity)
                    val hideCached = composer.Q()
                    val hidePinnedMessage = if (hideChanged || hideCached === emptyKey) {
                        val ref =
                            TalkRoomFunctionReference(1, activity, ChatActivity::class.java, "hidePinnedMessage", "hidePinnedMessage(Lru/pelrotra/talk/chat/data/model/ChatMessage;)V", 0, 5)
                        composer.n0(ref); ref
                    } else hideCached
                    val unPinChanged = composer.h(activity)
                    val unPinCached = composer.Q()
                    val unPinMessage = if (unPinChanged || unPinCached === emptyKey) {
                        val ref =
                            TalkRoomFunctionReference(1, activity, ChatActivity::class.java, "unPinMessage", "unPinMessage(Lru/pelrotra/talk/chat/data/model/ChatMessage;)V", 0, 6)
                        composer.n0(ref); ref
                    } else unPinCached
                    // The references are cast to dm.c_2 only here, after the cache lookup, so a
                    // reused slot and a freshly built reference take the same path.
                    ChatScreen.PinnedMessageBar(
                        unreadMessagesIntent,
                        chatSettings,
                        conversation,
                        scrollToMessageWithIdWithOffset as dm.c_2,
                        hidePinnedMessage as dm.c_2,
                        unPinMessage as dm.c_2,
                        composer,
                        0,
                    )
                } else composer.W()
            }
            2 -> {
                // Reschedules one message: the p1 item supplies id, text and silent flag, p2
                // supplies the new Int value, and new and bool are the captured activity and user.
                val new = first as ScheduledMessagesActivity
                val bool = second as ConversationUser
                val message = p1 as ChatItem
                val i = p2 as Int
                // Throws UninitializedPropertyAccessException when the activity has no view model
                // yet, before any state is touched.
                val viewModel = new.scheduledMessagesViewModel ?: throw UninitializedPropertyAccessException("scheduledMessagesViewModel")
                val credentials = bool.getCredentials()
                // The target URL is built from the user's base URL, the activity token and the
                // message id, so the same message always maps to the same URL.
                val sendSourceText = ApiUrls.scheduledMessageUrl(bool.baseUrl, new.token, message.id)
                // A null message text is sent as an empty string rather than failing.
                val str = message.text ?: ""
                val isEncrypted = message.silent
                // The schedule state is set to ScheduleUpdating before the task is handed off, so
                // observers see the updating state first.
                viewModel.scheduleState.k(null, ScheduleUpdating)
                pm.a0_2.y(
                    androidx.lifecycle.f1_2.i(viewModel),
                    null,
                    null,
                    UpdateScheduleTask(
                        viewModel,
                        credentials,
                        sendSourceText,
                        str,
                        i,
                        isEncrypted,
                        null,
                        0,
                    ),
                    3,
                )
            }
            // Only the composer is passed on, under the parameter name flags, and p2 is ignored.
            3 -> this._3(
                new = first as ScheduledMessagesActivity,
                title = second as String,
                flags = p1 as t2.p_2,
            )
            // Renders the scheduled messages screen for the user held in userState, or nothing
            // while that user is null.
            4 -> {
                val userState = first as t2.n2<*>
                val scheduledMessagesActivity = second as ScheduledMessagesActivity
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    ScreenDefaults.Apply(0, composer)
                    val user = userState.value as ConversationUser?
                    if (user == null) {
                        // The null-user and non-null-user paths call c0 with different keys,
                        // -1980645580 and -1980645579, and both later call p(false).
                        composer.c0(-1980645580)
                        composer.p(false)
                    } else with(composer) {
                        c0(
                            -1980645579,
                        )
                        val title = scheduledMessagesActivity.title
                        // Both the view model and the date formatter must be set before
                        // composition, otherwise UninitializedPropertyAccessException is thrown
                        // with the given name.
                        val viewModel = scheduledMessagesActivity.scheduledMessagesViewModel ?: throw UninitializedPropertyAccessException("scheduledMessagesViewModel")
                        val dateUtils = scheduledMessagesActivity.dateFormatter ?: throw UninitializedPropertyAccessException("dateUtils")
                        val preferences = scheduledMessagesActivity.viewThemeUtils
                        val observableChanged = h(scheduledMessagesActivity)
                        val observableCached = Q()
                        // The observable depends only on the activity, so a new user does not
                        // rebuild it.
                        val observable = if (observableChanged || observableCached === emptyKey) ScheduledArgsProvider(scheduledMessagesActivity, 5).also {
                            n0(it)
                        } else observableCached
                        // The non-short-circuit or runs h on both the activity and the user on
                        // every pass, and a change in either one rebuilds this callback.
                        val actionChanged = h(scheduledMessagesActivity) or h(user)
                        val actionCached = Q()
                        val action = if (actionChanged || actionCached === emptyKey) ScheduledUserAction(23, scheduledMessagesActivity, user).also {
                            n0(
                                it,
                            )
                        } else actionCached
                        val valueChanged = h(scheduledMessagesActivity) or h(user)
                        val valueCached = Q()
                        val value = if (valueChanged || valueCached === emptyKey) ScheduledMessageAction(scheduledMessagesActivity, user, 1).also {
                            n0(
                                it
                            )
                        } else valueCached
                        val onClickChanged = h(scheduledMessagesActivity) or h(user)
                        val onClickCached = Q()
                        val onClick = if (onClickChanged || onClickCached === emptyKey) ComposeContentLambda(15, scheduledMessagesActivity, user).also {
                            n0(
                                it
                            )
                        } else onClickCached
                        val onLongClickChanged = h(scheduledMessagesActivity) or h(user)
                        val onLongClickCached = Q()
                        // The long-click handler is another dispatcher with selector 2 that
                        // captures the activity and user, so its (item, Int) call lands in the
                        // rescheduling branch above.
                        val onLongClick = if (onLongClickChanged || onLongClickCached === emptyKey) ComposeLambdaDispatcher(2, scheduledMessagesActivity, user).also {
                            n0(
                                it
                            )
                        } else onLongClickCached
                        val hasTemplateChanged = h(scheduledMessagesActivity) or h(user)
                        val hasTemplateCached = Q()
                        val hasTemplate = if (hasTemplateChanged || hasTemplateCached === emptyKey) ScheduledMessageAction(scheduledMessagesActivity, user, 0).also {
                            n0(
                                it
                            )
                        } else hasTemplateCached
                        // The close, unschedule-all and color callbacks check only the activity,
                        // so switching users keeps them.
                        val closeChanged = h(scheduledMessagesActivity)
                        val closeCached = Q()
                        val closeSchedulerOption = if (closeChanged || closeCached === emptyKey) ScheduledScreenAction(scheduledMessagesActivity, 0).also {
                            n0(
                                it
                            )
                        } else closeCached
                        val unscheduleChanged = h(scheduledMessagesActivity)
                        val unscheduleCached = Q()
                        val unscheduleAll = if (unscheduleChanged || unscheduleCached === emptyKey) ScheduledScreenAction(scheduledMessagesActivity, 1).also {
                            n0(
                                it
                            )
                        } else unscheduleCached
                        // A missing subtitle extra becomes an empty string, and a missing
                        // threadsSupported extra becomes false.
                        val isEditing = scheduledMessagesActivity.intent.getStringExtra("subtitle").orEmpty()
                        val threadOpened = scheduledMessagesActivity.intent.getBooleanExtra("threadsSupported", false)
                        val getColorChanged = h(scheduledMessagesActivity)
                        val getColorCached = Q()
                        val getColor = if (getColorChanged || getColorCached === emptyKey) ScheduledScreenAction(scheduledMessagesActivity, 2).also {
                            n0(
                                it
                            )
                        } else getColorCached
                        // All fifteen values are passed by position, and each cast must match the
                        // parameter type at that position of ScheduledMessagesScreen.
                        scheduledMessagesActivity.ScheduledMessagesScreen(
                            title,
                            viewModel,
                            dateUtils,
                            preferences,
                            observable as dm.a_2,
                            action as dm.a_2,
                            value as dm.c_2,
                            onClick as Function3<Any?, Any?, Any?, Unit>,
                            onLongClick as Function2<Any?, Any?, Unit>,
                            hasTemplate as dm.c_2,
                            closeSchedulerOption as dm.c_2,
                            unscheduleAll as dm.c_2,
                            isEditing,
                            threadOpened,
                            getColor as dm.c_2,
                            this,
                            0,
                        )
                        // Pairs with the c0 call at the start of this non-null path.
                        p(false)
                    }
                } else composer.W()
            }
            // Builds a bar from two TalkLambdaDispatcher bodies, 28 with the launch data and 29
            // with the activity, each wrapped by b3.k.c under its own fixed key, and passes the
            // white2 and primaryContainer theme colors through ma_2.b.
            5 -> Unit.also {
                val launchOwnEditor = first as OfficeEditorLaunch
                val activity = second as OfficeEditorActivity
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                when {
                    !composer.T(flags and 1, (flags and 3) != 2) -> composer.W()
                    else -> u_2.b(
                        b3.k.c(-1687537871, TalkLambdaDispatcher(28, launchOwnEditor), composer),
                        null,
                        b3.k.c(2071515375, TalkLambdaDispatcher(29, activity), composer),
                        null,
                        0f,
                        null,
                        ma_2.b(
                            ThemeColors.white2,
                            0L,
                            ThemeColors.primaryContainer,
                            0L,
                            composer,
                            54,
                        ),
                        composer,
                        390,
                        186,
                    )
                }
            }
            // Selectors 6 and 7 cast their values and forward them unchanged to small helpers that
            // pass t2.q_2.J(1) instead of the received flags.
            6 -> this._6(first as d3_2, second as b4.e0_2, p1 as t2.p_2, p2 as Int)
            7 -> this._7(first as h3_2, second as t7_2, p1 as t2.p_2, p2 as Int)
            // Returns the helper's result directly, skipping the Unit return at the end.
            8 -> return this._8(
                first as f4.t0_2,
                second as b3.j_2,
                p1 as f4.u1_2,
                p2 as e5.a_2,
            )
            9 -> this._9(
                first as b3.j_2,
                second as q1.q_2,
                p1 as t2.p_2,
                p2 as Int,
            )
            10 -> this._10(
                first as F7QrScannerActivity,
                second as Modifier,
                p1 as t2.p_2,
                p2 as Int,
            )
            11 -> this._11(
                first as Modifier,
                second as Function3<Any?, Any?, Any?, Unit>,
                p1 as t2.p_2,
                p2 as Int,
            )
            12 -> return this._12(
                first as t1.a_2,
                second as Arrangement.Horizontal,
                p1 as e5.c_2,
                p2 as e5.a_2,
            )
            // Dispatches on the runtime type of p2: h_2 values go to b on scope.f0, x1_2 values
            // are ignored, and u1_2 and m1_2 values are first written with F at the given slot,
            // then passed to scope.e or given d() respectively; any other type does nothing.
            13 -> Unit.also {
                val scope = first as b3.q_2
                val slotWriter = second as t2.e2_2
                val slot = p1 as Int
                val value = p2
                when (value) {
                    is t2.h_2 -> (scope.f0 as v2.b_2<Any?>).b(value)
                    is t2.x1_2 -> {}
                    is t2.u1_2 -> {
                        t2.q_2.F(slotWriter, slot, value)
                        scope.e(value)
                    }
                    is t2.m1_2 -> {
                        t2.q_2.F(slotWriter, slot, value)
                        value.d()
                    }
                }
            }
            // Keeps the selected entry stable when the list changes by tracking both a stored
            // index and its key.
            14 -> Unit.also {
                val item = first as u1.w_2
                val itemContent = second as u1.v_2
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val tabsContent = item.b.a() as u1.x_2
                    var selectedTabIndex = itemContent.c
                    val selectedTabKey = itemContent.a
                    // The stored index is refreshed when the key moved to another position
                    if (selectedTabIndex >= tabsContent.a() || tabsContent.b(selectedTabIndex) != selectedTabKey) {
                        selectedTabIndex = tabsContent.d(selectedTabKey)
                        // When d returns -1 the stored index is left as it was, and the branch
                        // below renders nothing for this pass.
                        if (selectedTabIndex != -1) itemContent.c = selectedTabIndex
                    }
                    if (selectedTabIndex != -1) {
                        composer.c0(-1664741271)
                        u1.l.d(tabsContent, item.a, selectedTabIndex, itemContent.a, composer, 0)
                    } else {
                        // The not-found path calls c0 with its own key but draws nothing, and the
                        // p(false) below pairs with both calls.
                        composer.c0(-1668376610)
                    }
                    composer.p(false)
                    val itemChanged = composer.h(itemContent)
                    val effectCached = composer.Q()
                    // The effect object is rebuilt only when h reports a change for itemContent or
                    // the slot is empty, and it is passed together with the current key to
                    // t2.q_2.c.
                    val effect = if (itemChanged || effectCached === emptyKey) r6.h_2(13, itemContent).also {
                        composer.n0(it)
                    } else effectCached
                    t2.q_2.c(selectedTabKey, effect as dm.c_2, composer)
                } else composer.W()
            }
            15 -> return this._15(
                first as u1.w_2,
                second as u1.b0_2,
                p1 as f4.u1_2,
                p2 as e5.a_2,
            )
            // Forwards the slide offset to the captured content through b and passes 0 as its
            // flags.
            16 -> Unit.also {
                val halfExpandedRatio = first as b3.j_2
                val slideOffset = second as u1.v0_2
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) halfExpandedRatio.b(slideOffset, composer, 0) else composer.W()
            }
            17 -> Unit.also {
                val newTheme = first as ContactsActivity
                val canBeScheduled = second as t2.n2<*>
                val composer = p1 as t2.p_2
                val i = p2 as Int
                when {
                    !composer.T(i and 1, (i and 3) != 2) -> composer.W()
                    else -> {
                        // ScreenDefaults.Apply runs before the view model check, so a missing
                        // contactsViewModel fails only after that call.
                        ScreenDefaults.Apply(0, composer)
                        val viewModel = newTheme.contactsViewModel ?: throw UninitializedPropertyAccessException("contactsViewModel")
                        // The state value is cast to ContactState on each recomposition, so a
                        // state holding another type fails here.
                        ContactsContent(
                            0,
                            composer,
                            canBeScheduled.value as ContactState,
                            viewModel,
                        )
                    }
                }
            }
            18 -> Unit.also {
                val paddingValues = first as w0_2
                val activity = second as ThreadsOverviewActivity
                val composer = p1 as t2.p_2
                val flags = p2 as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    // The background color is resolved from the bg_default resource on every pass
                    // and handed, together with the activity, to ThemedContentLambda 3.
                    val background = k0.k.g(R.color.bg_default, composer)
                    j4.b(
                        paddingValues,
                        null,
                        null,
                        b3.k.c(1975782445, ThemedContentLambda(3, background, activity), composer),
                        composer,
                        3072,
                        6,
                    )
                } else composer.W()
            }
            // Like selectors 20 and 22, this body ignores p2 and always passes t2.q_2.J(1) as the
            // flags value.
            19 -> Unit.also {
                val onDownloadClick = second as SectionModel
                val composerProvider = first as Function2<Any?, Any?, Unit>
                val composer = p1 as t2.p_2
                ContentSection.Content(onDownloadClick, composerProvider, composer, t2.q_2.J(1))
            }
            20 -> Unit.also {
                val context = first as Context
                val workspace = second as WorkspaceState
                val composer = p1 as t2.p_2
                LinkCard.Content(context, workspace, composer, t2.q_2.J(1))
            }
            21 -> Unit.also {
                val systemColorScheme = first as ConversationCreationActivity
                val viewModel = second as SessionViewModel
                val composer = p1 as t2.p_2
                val i = p2 as Int
                when {
                    !composer.T(i and 1, (i and 3) != 2) -> composer.W()
                    else -> {
                        // The color scheme is taken from the activity's theme utilities, and the
                        // context comes from the composer via j(i4.o0_2.b), not from the activity.
                        val errorScheme = systemColorScheme.viewThemeUtils.getColorScheme(systemColorScheme)
                        val context = composer.j(i4.o0_2.b) as Context
                        j4.b(
                            errorScheme,
                            null,
                            null,
                            b3.k.c(-1274973209, CreationContentLambda(viewModel, context, systemColorScheme), composer),
                            composer,
                            3072,
                            6,
                        )
                    }
                }
            }
            22 -> Unit.also {
                val viewModel = first as SessionViewModel
                val context = second as Context
                val composer = p1 as t2.p_2
                ConversationCreationScreen.Content(viewModel, context, composer, t2.q_2.J(1))
            }
            else -> Unit.also {
                // Reached by selector 23 from the constructor that takes a state and a view model,
                // and by any other selector no branch above matches.
                val viewModel = first as SessionViewModel
                val newConversationState = second as t2.u0_2<Any?>
                val composer = p1 as t2.p_2
                val i = p2 as Int
                when {
                    !composer.T(i and 1, (i and 3) != 2) -> composer.W()
                    else -> {
                        // The state is checked with f and the view model with h, and both checks
                        // always run because of the non-short-circuit or.
                        val changed = composer.f(newConversationState) or composer.h(viewModel)
                        val cached = composer.Q()
                        // ActionRunner 18 captures the view model and state, so a change in either
                        // one gives a new click handler.
                        val onClick = if (changed || cached === emptyKey) ActionRunner(18, viewModel, newConversationState).also {
                            composer.n0(it)
                        } else cached
                        z6_2.l(onClick as dm.a_2, null, false, null, null, null, ConversationCreationScreen.content, composer, 805306368, 510)
                    }
                }
            }
        }
        // Every branch that does not return early ends here, so callers get Unit for all selectors
        // except 8, 12 and 15.
        return Unit
    }

    /**
     * Shows the subtitle text through composeWith, using the received composer.
     */
    private fun _3(
        new: ScheduledMessagesActivity,
        title: String,
        flags: t2.p_2,
    ) {
        composeWith(flags) { new.SubtitleText(title) }
    }

    /**
     * The flags argument is unused, and the component always receives t2.q_2.J(1).
     */
    private fun _6(
        component: d3_2,
        value: b4.e0_2,
        composer: t2.p_2,
        flags: Int,
    ): Unit {
        component.a(value, composer, t2.q_2.J(1))
    }

    /**
     * Like _6, this ignores flags and forwards the pin action with t2.q_2.J(1).
     */
    private fun _7(
        start: h3_2,
        pinSliceAction: t7_2,
        composer: t2.p_2,
        flags: Int,
    ) {
        start.a(pinSliceAction, composer, t2.q_2.J(1))
    }

    /**
     * Wraps the measure scope and constraints into a q1.q_2 box scope, routes the content through
     * a selector 9 dispatcher under the fixed key -431986394, and returns whatever the measure
     * policy returns for the result of k.
     */
    private fun _8(
        measurePolicy: f4.t0_2,
        content: b3.j_2,
        scope: f4.u1_2,
        constraints: e5.a_2,
    ): Any? {
        val boxScope = q1.q_2(scope, constraints.a)
        val boxContent = ComposeLambdaDispatcher(9, content, boxScope)
        return measurePolicy.a(scope, scope.k(Unit, b3.j_2(boxContent, true, -431986394)), constraints.a)
    }

    /**
     * Runs the box content with the box scope when the flags check passes, otherwise calls W on
     * the composer.
     */
    private fun _9(
        content: b3.j_2,
        it: q1.q_2,
        composer: t2.p_2,
        flags: Int,
    ): Unit {
        if (composer.T(flags and 1, (flags and 3) != 2)) {
            content.b(it, composer, 0)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * The flags argument is not used, and the overlay always runs through composeWith with the
     * given modifier.
     */
    private fun _10(
        qrScanner: F7QrScannerActivity,
        paddingValues: Modifier,
        composer: t2.p_2,
        flags: Int,
    ): Unit {
        composeWith(composer) { qrScanner.ScannerOverlay(paddingValues) }
        return Unit
    }

    /**
     * The content lambda gets the logo screen's receiver, the current composer and 0 for flags, so
     * it never sees the caller's flags.
     */
    private fun _11(
        modifier: Modifier,
        content: Function3<Any?, Any?, Any?, Unit>,
        composer: t2.p_2,
        flags: Int,
    ): Unit {
        composeWith(composer) { AppLogoScreen(modifier) { content(this, androidx.compose.runtime.currentComposer, 0) } }
        return Unit
    }

    /** Splits the grid width into equal column widths; leftover pixels go to the first columns. */
    private fun _12(
        cells: t1.a_2,
        horizontal: Arrangement.Horizontal,
        density: e5.c_2,
        constraints: e5.a_2,
    ): qp.k {
        // An unbounded width, reported as Int.MAX_VALUE, is passed with a message to p1.a_2.a
        // before the column widths are computed.
        if (e5.a_2.h(constraints.a) == Int.MAX_VALUE) {
            p1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
        }
        val gridWidth = e5.a_2.h(constraints.a)
        val spacing = density.h0(horizontal.a())
        val columnCount = cells.a
        // Spacing is removed once for each gap between columns; for example, width 100, spacing 4
        // and 3 columns leave 92, giving a base of 30 with a remainder of 2.
        val availableWidth = gridWidth - (columnCount - 1) * spacing
        val baseItemWidth = availableWidth / columnCount
        val remainder = availableWidth % columnCount
        val itemWidths = ArrayList<Int>(columnCount)
        for (index in 0 until columnCount) {
            // Columns with an index below the remainder get one extra pixel, so the example gives
            // 31, 31 and 30, which add up to 92, plus 8 for the gaps to make 100.
            itemWidths.add((if (index < remainder) 1 else 0) + baseItemWidth)
        }
        val columnWidths = ql.k.L0(itemWidths)
        val positions = IntArray(columnWidths.size)
        // The arrangement fills positions from the column widths, always using left-to-right
        // direction.
        horizontal.b(density, gridWidth, columnWidths, LayoutDirection.Ltr, positions)
        // Returns the widths and their start positions together, so both lists describe the same
        // columns.
        return qp.k(columnWidths, false, positions, 16)
    }

    /**
     * Pairs the page with the measure scope in a u1.c0_2 and returns the pager state's result for
     * the given constraints.
     */
    private fun _15(
        page: u1.w_2,
        pagerState: u1.b0_2,
        scope: f4.u1_2,
        constraints: e5.a_2,
    ): Any? = pagerState.a(u1.c0_2(page, scope), constraints.a)

}
