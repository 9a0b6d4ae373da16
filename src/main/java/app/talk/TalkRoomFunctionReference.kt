/*
 * Routes one argument to an action on a bound receiver, with the action fixed by caseIndex. Each
 * case casts the receiver to the type it needs, such as RoomViewModel, ChatActivity,
 * TasksViewModel, JobHandle, F7QrScannerActivity or TextFieldKeyHandler, so the caseIndex and
 * receiver must match or the cast throws. View-model cases replace their UI state with a copy that
 * differs in one field. Chat cases scroll to, open or pin messages, and the last branch turns a
 * hardware key press into typed text or an editing command. Every branch but the last returns
 * Unit; the last returns whether the key was consumed.
 */
package app.talk

import android.content.Intent
import android.util.Log
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.SpreedUtils
import app.screens.TaskItem
import app.screens.TasksUiState
import app.screens.TasksViewModel
import collections.CollectionUtils
import coroutines.CoroutineLauncher
import coroutines.JobHandle
import editing.CommitTextCommand
import functions.ValueCallback2
import keyinput.KeyEvents
import keyinput.KeyInput
import messages.ChatMessage as ChatItem
import app.dispatch4.MapParcelCodec
import ru.pelrotra.talk.chat.ChatActivity
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import selection.PreparedSelection
import selection.SelectionCommandRunner
import textinput.TextFieldKeyHandler
import textrange.TextRanges
import viewmodels.ChatViewModelAction

// Bound function references dispatched by caseIndex.
class TalkRoomFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), ValueCallback2 {

    /**
     * Builds a one-argument reference bound to a RoomViewModel. Only caseIndex 2 gets the
     * setMessageSearchQuery name and signature; every other index is labelled setRoomFilter.
     */
    constructor(viewModel: RoomViewModel, caseIndex: Int) : this(
        1,
        viewModel,
        RoomViewModel::class.java,
        if (caseIndex == 2) "setMessageSearchQuery" else "setRoomFilter",
        if (caseIndex == 2) "setMessageSearchQuery(Ljava/lang/String;)V" else "setRoomFilter(Lru/torvanex/pelrotra/feature/talk/TalkRoomFilter;)V",
        0,
        caseIndex
    )

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val candidate = p1 as TalkUserCandidate
                val viewModel = receiver as RoomViewModel
                val userId = candidate.userId
                val state = viewModel.state
                val value = state.value as TalkUiState
                val conversationType = value.createRoomMode
                // With [a, b] selected, picking b gives [a] and picking c gives [a, b, c]. In
                // one-to-one mode, picking c gives [c] whatever was selected. Removal drops every
                // entry sharing the userId.
                val selectedUsers = value.selectedUsers
                // One-to-one rooms hold a single user; otherwise the candidate is toggled in the selection.
                val mutableList = if (conversationType == ConversationType.ONE_TO_ONE) {
                    MapParcelCodec.singletonListOf(candidate)
                } else if (selectedUsers.any { it.userId == userId }) {
                    selectedUsers.filter { it.userId != userId }
                } else {
                    CollectionUtils.plus(selectedUsers, candidate)
                }
                // Only selectedUsers changes in the copied state; every other field carries over.
                state.updateState(null, value.copy(selectedUsers = mutableList as List<TalkUserCandidate>))
                return Unit
            }
            1 -> {
                val filter = p1 as ConversationFilter
                (receiver as RoomViewModel).setFilter(filter)
                return Unit
            }
            2 -> {
                val query = p1 as String
                val state = (receiver as RoomViewModel).state
                state.updateState(null, (state.value as TalkUiState).copy(messageSearchQuery = query))
                return Unit
            }
            3 -> {
                val query = p1 as String
                val state = (receiver as RoomViewModel).state
                state.updateState(null, (state.value as TalkUiState).copy(searchQuery = query))
                return Unit
            }
            4 -> {
                val messageId = p1 as String
                val activity = receiver as ChatActivity
                // A null adapter, or no ChatItem whose id string equals messageId, leaves
                // indexOfFirst null or -1, which takes the else path.
                val indexOfFirst = activity.adapter?.items?.indexOfFirst {
                    val data = it.data
                    data is ChatItem && data.id.toString() == messageId
                }
                if (indexOfFirst != null && indexOfFirst >= 0) {
                    val layoutManager = activity.binding.messagesList.layoutManager as LinearLayoutManager
                    // Places the found message at the given pixel offset from the start of the
                    // list, rather than just scrolling until it is visible.
                    layoutManager.scrollToPositionWithOffset(indexOfFirst, 500)
                } else {
                    Log.d(ChatActivity.TAG, "message " + messageId + " that should be scrolled to was not found (scrollToMessageWithId)")
                    // When the message is not in the adapter, jumpToMessage is asked to find it,
                    // passing the thread id as a string, or null when there is no thread.
                    activity.jumpToMessage(messageId, activity.threadId?.toString())
                }
                return Unit
            }
            5 -> {
                val message = p1 as ChatItem
                val activity = receiver as ChatActivity
                val apiVersion = activity.apiVersion
                val baseUrl = activity.conversationUser().baseUrl
                val roomToken = activity.roomToken()
                val messageId = message.id.toString()
                val url = SpreedUtils.getUrlForChatMessage(baseUrl, apiVersion, roomToken, messageId) + "/pin/self"
                val chatViewModel = activity.chatViewModel
                // credentials must be set before this runs; otherwise the !! throws
                // NullPointerException.
                val credentials = activity.credentials!!
                // The request runs in the view model's scope, so it is cancelled when the view
                // model is cleared.
                CoroutineLauncher.launch(chatViewModel.viewModelScope, null, null, ChatViewModelAction(chatViewModel, credentials, url, null, 1), 3)
                return Unit
            }
            6 -> {
                val message = p1 as ChatItem
                (receiver as ChatActivity).onMessageClicked(message)
                return Unit
            }
            7 -> {
                val task = p1 as TaskItem
                val state = (receiver as TasksViewModel).state
                // compareAndSet repeats the read-copy-write until no other writer changed the
                // state in between, so concurrent updates to other fields are not lost. Cases 8
                // and 9 work the same way.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as TasksUiState).copy(detailTask = task)))
                return Unit
            }
            8 -> {
                val query = p1 as String
                val state = (receiver as TasksViewModel).state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as TasksUiState).copy(searchQuery = query)))
                return Unit
            }
            9 -> {
                val href = p1 as String?
                val state = (receiver as TasksViewModel).state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as TasksUiState).copy(defaultListHref = href)))
                return Unit
            }
            // Completes the job with the given error, which may be null.
            10 -> {
                val error = p1 as Throwable?
                (receiver as JobHandle).completeWithError(error)
                return Unit
            }
            11 -> {
                val scanResult = p1 as String
                val activity = receiver as F7QrScannerActivity
                // Only the first scan result flips scanning from false to true. Later results that
                // arrive before finish takes effect are ignored, so the caller receives one value.
                if (activity.scanning.compareAndSet(false, true)) {
                    // -1 is Activity.RESULT_OK, and the scanned text travels back in the intent
                    // extra.
                    activity.setResult(-1, Intent().putExtra("ru.torvanex.pelrotra.mobile.qr_scan_result", scanResult))
                    activity.finish()
                }
                return Unit
            }
            else -> {
                val keyEvent = (p1 as KeyInput).nativeKeyEvent
                val handler = receiver as TextFieldKeyHandler
                val valueState = handler.selectionState
                val editable = handler.editable
                var z = true
                // Action 0 is ACTION_DOWN. Only presses that produce a printable character try the
                // text path; key releases and control characters fall through to the command
                // mapping.
                val aVar = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = handler.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // A set top bit (KeyCharacterMap.COMBINING_ACCENT) marks a dead key, and
                    // masking that bit off leaves the accent character.
                    val codePoint: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: keep its accent for the next character.
                        deadKeyCombiner.pendingDeadChar = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        val num = deadKeyCombiner.pendingDeadChar
                        if (num != null) {
                            deadKeyCombiner.pendingDeadChar = null
                            // The pending accent is cleared whether or not it combines.
                            // getDeadChar returns 0 when the pair does not combine, so the plain
                            // character is kept; an acute accent followed by e gives é.
                            val deadChar = KeyCharacterMap.getDeadChar(num, unicodeChar)
                            if (deadChar != 0) deadChar else unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (aVar != null) {
                    // Text is committed only when the field is editable, and the cached offset is
                    // dropped because the text changed. A read-only field reports the key as not
                    // consumed.
                    if (editable) {
                        handler.applyCommands(MapParcelCodec.singletonListOf(aVar))
                        valueState.cachedOffset = null
                    } else {
                        z = false
                    }
                } else if (KeyEvents.typeOf(keyEvent) == 2) {
                    val command = handler.keyMapping.map(keyEvent)
                    // A mapped command runs unless it edits text while the field is read-only.
                    // Unmapped keys return false.
                    if (command != null && (!command.editsText || editable)) {
                        val consumed = kotlin.jvm.internal.u_2()
                        // consumed starts true and the runner may clear it; its final value is
                        // what this branch returns.
                        consumed.s = true
                        val commandRunner = SelectionCommandRunner(command, handler, consumed, 14)
                        val currentValue = handler.value
                        val selection = PreparedSelection(currentValue, handler.offsetMapping, handler.fieldState.layoutResult(), valueState)
                        commandRunner.invoke(selection)
                        // onValueChange fires only when the command changed the selection or the
                        // text, so commands that change nothing emit no update.
                        if (!TextRanges.equal(selection.selection, currentValue.selection) || selection.text != currentValue.text) {
                            handler.onValueChange.invoke(currentValue.copy(selection.text, selection.selection))
                        }
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            // Every command that ran forces the next undo snapshot, even one that
                            // changed nothing.
                            undoManager.forceNextSnapshot = true
                        }
                        z = consumed.s
                    } else {
                        z = false
                    }
                } else {
                    z = false
                }
                return z
            }
        }
    }
}
