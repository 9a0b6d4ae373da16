/*
 * Routes a call to one of many targets chosen by an integer kind. Kinds 2 to 6 forward a chat item
 * and an action string to ChatActivity.onMessageAction. Kinds 7 and 8 start calendar work on the
 * view model's IO scope, and kinds 9 and 10 react to a settings flag changing by starting or
 * stopping subscriptions. Kinds 11 and up handle a poll item on the shared-items screen.
 * One-argument calls are handed to ActionDispatcher with the same kind and receiver, and each
 * two-argument branch casts the receiver and both arguments to the types that branch expects.
 */
package app.background

import android.content.Context
import android.util.Log
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import ui.input.ActionThunk
import bundles.BundleUtils
import app.calendar.CalendarShareeSuggestion
import app.calendar.CalendarViewModel
import app.calendar.FileActionCoroutine
import app.calendar.SyncCoroutine
import callback.ValueCallback
import chatmodel.SendLinkCoroutine
import composition.ContentLambda
import controls.SettingsThunk
import androidx.compose.foundation.SettingsViewModel
import conversation.ConversationHost
import dialogs.PollDialogFragment
import app.helpers.MiscUtils
import interaction.InteractionStart
import interaction.InteractionStop
import items.ChatItem
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.ChatFragmentHost
import messages.MessageFragment
import messages.Query
import messages.ReplyFragment
import messages.ThreadFragment
import nodes.Handle
import polls.PollItem
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.shareditems.activities.SharedItemsActivity
import app.ui4.ComposeSwitchLambda
import settings.SettingsFlag
import settings.SettingsState
import shareditems.SharedItemsPresenter
import subscriptions.Subscription
import app.avatar.SpreedUtils

// Bound function reference; kind selects which target function is invoked.
class ReferenceInvoker : FunctionReferenceImpl, Function2<Any?, Any?, Any?>, Function1<Any?, Any?> {
    /**
     * Fixed at construction, so an instance always takes the same branch in both invoke overloads.
     */
    val kind: Int

    /**
     * Passes the reflection metadata straight to FunctionReferenceImpl; the caller must pair kind
     * with a receiver of the type that branch casts to, or invoke throws ClassCastException.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Derives the metadata from kind. For example, kind 8 gives the name addSharee with a
     * (CalendarShareeSuggestion, Boolean) signature, kind 7 gives saveCalendarProps with (String,
     * String), and any other kind also gets the saveCalendarProps name; flags are always 0.
     */
    constructor(viewModel: CalendarViewModel, kind: Int) : super(
        // Kotlin's cast to a function type checks the arity: the one-argument callbacks need 1.
        if (kind == 7 || kind == 8) 2 else 1,
        viewModel,
        CalendarViewModel::class.java,
        if (kind == 8) "addSharee" else "saveCalendarProps",
        if (kind == 8) "addSharee(Lru/torvanex/pelrotra/feature/calendar/CalendarShareeSuggestion;Z)V"
        else "saveCalendarProps(Ljava/lang/String;Ljava/lang/String;)V",
        0
    ) {
        this.kind = kind
    }

    // The calendar screen also takes it as a one-argument callback; those kinds are ActionDispatcher's.
    override fun invoke(p0: Any?): Any? = ActionDispatcher(kind, receiver).invoke(p0)

    /**
     * Every branch returns Unit except kinds 0 and 1, which return whatever
     * MiscUtils.transactionOrInvoke returns.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        // Kinds 0 and 1 run the same code; p1 is cast to a Continuation, so this reference is
        // called as a suspend function with one real argument.
        0 -> MiscUtils.transactionOrInvoke(receiver as TaskListRecomposeLambda, p0 as ValueCallback, p1 as Continuation<Any?>)
        1 -> MiscUtils.transactionOrInvoke(receiver as TaskListRecomposeLambda, p0 as ValueCallback, p1 as Continuation<Any?>)
        // Kinds 2 to 6 differ only in how they reach ChatActivity: through commonMessageInterface
        // for kinds 2, 3 and 5, and through requireActivity for kinds 4 and 6. The argument order
        // is swapped, so the string goes first to onMessageAction.
        2 -> {
            val c = p0 as ChatItem
            val s = p1 as String
            ((receiver as MessageFragment).commonMessageInterface as ChatActivity).onMessageAction(s, c)
            Unit
        }
        3 -> {
            val c = p0 as ChatItem
            val s = p1 as String
            ((receiver as ThreadFragment).commonMessageInterface as ChatActivity).onMessageAction(s, c)
            Unit
        }
        4 -> {
            val c = p0 as ChatItem
            val s = p1 as String
            ((receiver as Query).requireActivity() as ChatActivity).onMessageAction(s, c)
            Unit
        }
        5 -> {
            val c = p0 as ChatItem
            val s = p1 as String
            ((receiver as ReplyFragment).commonMessageInterface as ChatActivity).onMessageAction(s, c)
            Unit
        }
        6 -> {
            val c = p0 as ChatItem
            val s = p1 as String
            ((receiver as ChatFragmentHost).requireActivity() as ChatActivity).onMessageAction(s, c)
            Unit
        }
        // p1 may be null. Nothing happens unless both a selected account and an edit target exist.
        7 -> {
            val s = p0 as String
            val s0 = p1 as String?
            val vm = receiver as CalendarViewModel
            val allEventsState = vm.uiState
            val currentRoot = vm.selectedAccount
            if (currentRoot != null) {
                val tokenAndMetadata = allEventsState.value.editCalendarTarget
                if (tokenAndMetadata != null) {
                    // Sets `editCalendarBusy` before launching, so the state shows saving before the IO
                    // work starts.
                    allEventsState.value = allEventsState.value.copy(editCalendarBusy = true)
                    // viewModelScope cancels this job when the view model is cleared.
                    vm.viewModelScope.launch(Dispatchers.IO, block = SyncCoroutine(vm, currentRoot, tokenAndMetadata, s, s0, null, 2))
                }
            }
            Unit
        }
        // Uses the same guards as kind 7 but leaves `editCalendarBusy` untouched.
        8 -> {
            val suggestion = p0 as CalendarShareeSuggestion
            val b0 = p1 as Boolean
            val vm = receiver as CalendarViewModel
            val currentRoot = vm.selectedAccount
            if (currentRoot != null) {
                val tokenAndMetadata = vm.uiState.value.editCalendarTarget
                if (tokenAndMetadata != null) {
                    // The explicit cast to a suspend CoroutineScope lambda is what lets
                    // FileActionCoroutine be passed as the launch block.
                    vm.viewModelScope.launch(Dispatchers.IO, block = FileActionCoroutine(vm, currentRoot, tokenAndMetadata, suggestion, b0, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            Unit
        }
        // Acts only when the host is active and the enabled value actually differs between the old
        // and new state. Both states are cast to SettingsFlag, so any other SettingsState subtype
        // throws.
        9 -> {
            val oldState = p0 as SettingsState
            val state = p1 as SettingsState
            val conversationHost = receiver as ConversationHost
            if (conversationHost.active) {
                val b0 = (state as SettingsFlag).enabled
                if (b0 != (oldState as SettingsFlag).enabled) {
                    if (b0) {
                        // The ref is handed to ActionThunk and read after Handle.observe returns;
                        // if nothing was stored, it stays null and the host's subscription is set
                        // to null.
                        val lifecycleObserver = Ref.ObjectRef<Any?>()
                        Handle.observe(conversationHost, ActionThunk(3, lifecycleObserver, conversationHost))
                        val start = lifecycleObserver.element as Subscription?
                        if (start != null) {
                            start.start()
                        }
                        conversationHost.subscription = start
                    } else {
                        val subscription = conversationHost.subscription
                        if (subscription != null) {
                            subscription.stop()
                        }
                        conversationHost.subscription = null
                    }
                }
            }
            Unit
        }
        // Uses the same change check as kind 9, but first reports the new value to the optional
        // callback, before any subscription work.
        10 -> {
            val oldState = p0 as SettingsState
            val b0 = p1 as SettingsState
            val api = receiver as SettingsViewModel
            if (api.active) {
                val enabled = (b0 as SettingsFlag).enabled
                if (enabled != (oldState as SettingsFlag).enabled) {
                    val callback = api.callback
                    if (callback != null) {
                        callback.invoke(enabled)
                    }
                    if (enabled) {
                        // The launch happens before the subscription is created and started.
                        api.viewScope().launch(block = b_2(11, api, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        val lifecycleObserver = Ref.ObjectRef<Any?>()
                        Handle.observe(api, SettingsThunk(0, lifecycleObserver, api))
                        val subscription = lifecycleObserver.element as Subscription?
                        if (subscription != null) {
                            subscription.start()
                        }
                        api.subscription = subscription
                        val settingsController = api.controller
                        // On enable, settings reload only when a controller exists and its node is
                        // active; on disable they always reload.
                        if (settingsController != null && settingsController.node().active) {
                            api.reloadSettings()
                        }
                    } else {
                        val subscription2 = api.subscription
                        if (subscription2 != null) {
                            subscription2.stop()
                        }
                        api.subscription = null
                        api.reloadSettings()
                    }
                    // Runs after either branch, once the subscription and settings are updated.
                    Handle.refresh(api)
                    val interactionSource = api.interactionSource
                    if (interactionSource != null) {
                        // Enabling stops any tracked press interaction, then starts a fresh one
                        // and keeps it. Disabling only stops the tracked one. Either way, at most
                        // one started interaction is tracked in pressInteraction.
                        if (enabled) {
                            val pressInteraction = api.pressInteraction
                            if (pressInteraction != null) {
                                val removePressInteraction = InteractionStop(pressInteraction)
                                api.updateInteraction(interactionSource, removePressInteraction)
                                api.pressInteraction = null
                            }
                            val startInteraction = InteractionStart()
                            api.updateInteraction(interactionSource, startInteraction)
                            api.pressInteraction = startInteraction
                        } else {
                            val pressInteraction2 = api.pressInteraction
                            if (pressInteraction2 != null) {
                                val removePressInteraction2 = InteractionStop(pressInteraction2)
                                api.updateInteraction(interactionSource, removePressInteraction2)
                                api.pressInteraction = null
                            }
                        }
                    }
                }
            }
            Unit
        }
        // Builds the dialog arguments from five keys; isOwnerOrModerator is boxed to a Boolean so
        // it can be stored in the bundle.
        11 -> {
            val pollItem = p0 as PollItem
            val context = p1 as Context
            // Show a poll dialog
            val sharedItemsPresenter = SharedItemsPresenter::class.java.cast(receiver)
            val tokenAndMetadata = sharedItemsPresenter.user
            val roomToken = sharedItemsPresenter.roomToken
            val isOwnerOrModerator = sharedItemsPresenter.isOwnerOrModerator
            val pollId = pollItem.id
            val pollName = pollItem.name
            val locationBearing3 = BundleUtils.bundleOf(Pair("keyUserEntity", tokenAndMetadata), Pair("keyRoomToken", roomToken), Pair("keyIsOwnerOrModerator", java.lang.Boolean.valueOf(isOwnerOrModerator)), Pair("keyPollId", pollId), Pair("keyPollTitle", pollName))
            val pollDialogFragment = PollDialogFragment()
            pollDialogFragment.setArguments(locationBearing3)
            // The context must be a SharedItemsActivity, whose supportFragmentManager hosts the
            // dialog.
            pollDialogFragment.show((context as SharedItemsActivity).supportFragmentManager, SharedItemsPresenter.TAG)
            Unit
        }
        12 -> {
            val pollItem = p0 as PollItem
            val context = p1 as Context
            // Show poll results in compose ui
            val sharedItemsPresenter = SharedItemsPresenter::class.java.cast(receiver)
            val tokenAndMetadata = sharedItemsPresenter.user
            val buildAvatarUrl = SpreedUtils.buildAvatarUrl(tokenAndMetadata.server, tokenAndMetadata.userId)
            val token = tokenAndMetadata.token
            val sharedItemsActivity = context as SharedItemsActivity
            val roomToken = sharedItemsPresenter.roomToken
            val pollId = pollItem.id
            val composeView = sharedItemsActivity.binding.composeView
            // Replaces whatever the activity's compose view was showing with the poll results
            // content.
            composeView.setContent(ContentLambda(ComposeSwitchLambda(sharedItemsActivity, buildAvatarUrl, token, roomToken, pollId, composeView, 9), true, 666792007))
            Log.d(SharedItemsActivity.TAG, "Should open something else")
            Unit
        }
        else -> {
            val pollItem = p0 as PollItem
            val context = p1 as Context
            val sharedItemsPresenter = SharedItemsPresenter::class.java.cast(receiver)
            val tokenAndMetadata = sharedItemsPresenter.user
            val baseUrl = SpreedUtils.buildAvatarUrl(tokenAndMetadata.server, tokenAndMetadata.userId)
            // The share link is built before the permission check, so it is computed even when
            // nothing is sent.
            val shareLink = SpreedUtils.buildShareUrl(tokenAndMetadata.token, 1, sharedItemsPresenter.roomToken, pollItem.id)
            if (sharedItemsPresenter.isOwner || sharedItemsPresenter.isOwnerOrModerator) {
                if (baseUrl != null) {
                    val sharedItemsActivity = context as SharedItemsActivity
                    val chatViewModel = sharedItemsActivity.chatViewModel
                    chatViewModel.viewModelScope.launch(block = SendLinkCoroutine(chatViewModel, baseUrl, shareLink, null, 3))
                    // The index is read before the removal, so notifyRemoved receives the item's
                    // old position.
                    val removeAt = sharedItemsPresenter.items.indexOf(pollItem)
                    sharedItemsPresenter.items.remove(pollItem)
                    sharedItemsPresenter.notifyRemoved(removeAt)
                }
            }
            Unit
        }
    }
}
