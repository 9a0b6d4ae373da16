/*
 * Renders a list of scheduled messages and the action sheet for one of them, driven by Compose
 * state that the caller owns and shares between both composables. The screen composable branches
 * on the UI state. A loaded state is optionally filtered to the activity's thread, sorted, grouped
 * by local send date and handed to a lazy list. An error state shows the activity's content frame,
 * and any other state leaves a blank spacer. The sheet composable wraps the shared selection,
 * sheet, picker and edit states in remembered action objects and passes them to the activity's
 * actions sheet.
 */
package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.EditConfirmAction
import app.actions.EditDismissAction
import app.actions.TextValueSetter
import app.dialogs.EditStartAction
import app.lists.ScheduledMessagesListContent
import app.talk.ScheduledMessage
import app.scheduled.ScheduledMessagesError
import app.scheduled.ScheduledMessagesLoaded
import app.scheduled.ScheduledMessagesUiState
import scheduled.ScheduledMessagesViewModel
import app.sorting.SortingComparator
import app.ui.MessageStyler
import app.users.CurrentUser
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.torvanex.pelrotra.mobile.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun ScheduledMessagesScreenContent(
    paddingValues: PaddingValues,
    viewModel: ScheduledMessagesViewModel,
    activity: ScheduledMessagesActivity,
    filterByThread: Boolean,
    messageStyler: MessageStyler,
    currentUser: CurrentUser,
    onMessageAction: (ScheduledMessage) -> Unit,
    onSendEdited: (ScheduledMessage, String) -> Unit,
    uiState: State<ScheduledMessagesUiState>,
    showActionsSheet: MutableState<Boolean>,
    selectedMessage: MutableState<ScheduledMessage?>,
    isLoading: State<Boolean>,
    editingMessage: MutableState<ScheduledMessage?>,
    editText: MutableState<TextFieldValue>,
    editedMessageText: MutableState<String>
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(R.color.bg_bottom_sheet), RectangleShape)
    ) {
        // Reading uiState.value here subscribes this composition to the state, so any new state
        // value recomposes this branch.
        when (val state = uiState.value) {
            is ScheduledMessagesLoaded -> {
                // Both flows are collected with lifecycle awareness and are also keys of
                // listContent below, so each new emission rebuilds the list content.
                val listState = viewModel.listState.collectAsStateWithLifecycle()
                val itemState = viewModel.itemState.collectAsStateWithLifecycle()
                val currentThreadId = activity.threadId
                // When filtering, only the messages of the activity's thread are shown
                val messages: List<ScheduledMessage> = remember(state.messages, filterByThread, currentThreadId) {
                    if (filterByThread) {
                        state.messages.filter { it.threadId == activity.threadId }
                    } else {
                        state.messages
                    }
                }
                // Emptiness is checked after filtering. With filterByThread true and messages only
                // in other threads, the empty text appears even though the loaded list has
                // entries.
                if (messages.isEmpty()) {
                    // weight(1f) lets the body take the Column's remaining height, which keeps the
                    // loading state and editor drawn after it below the list.
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.nc_scheduled_messages_empty),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    // Both values are remembered without keys, so they stay fixed while this
                    // composable remains in composition.
                    val zoneId = remember { ZoneId.systemDefault() }
                    val today = remember { LocalDate.now(zoneId) }
                    // Grouping depends on this order: each date's list keeps the sorted order of
                    // its messages.
                    val sortedMessages = remember(messages) {
                        messages.sortedWith(SortingComparator(27))
                    }
                    // Groups the sorted messages by the local date of their send time
                    val messagesByDate = remember(sortedMessages) {
                        // LinkedHashMap keeps dates in the order they are first met in the sorted
                        // list, which becomes the section order passed to the list content.
                        val map = LinkedHashMap<LocalDate, MutableList<ScheduledMessage>>()
                        for (message in sortedMessages) {
                            // A null sendAt becomes 0 seconds, the epoch. For example, sendAt
                            // 86400 in a UTC zone gives 1970-01-02, while 0 in a zone west of UTC
                            // gives 1969-12-31.
                            val seconds = message.sendAt?.toLong() ?: 0L
                            val date = Instant.ofEpochSecond(seconds).atZone(zoneId).toLocalDate()
                            // getOrPut creates the list for a date on its first message and
                            // appends later messages to it.
                            map.getOrPut(date) { ArrayList() }.add(message)
                        }
                        map
                    }
                    // showActionsSheet and selectedMessage are passed in but are not keys, so only
                    // the listed values cause a rebuild.
                    val listContent = remember(
                        messagesByDate, activity, today, viewModel, filterByThread,
                        listState, itemState, messageStyler, currentUser, onMessageAction
                    ) {
                        ScheduledMessagesListContent(
                            messagesByDate, activity, today, viewModel, filterByThread,
                            messageStyler, currentUser, onMessageAction, listState, itemState,
                            showActionsSheet, selectedMessage
                        )
                    }
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        content = listContent
                    )
                }
            }
            is ScheduledMessagesError -> {
                // The error branch delegates to the activity and passes the current loading flag.
                activity.ContentFrame(isLoading.value)
            }
            else -> {
                Spacer(Modifier.weight(1f))
            }
        }
        // Drawn after the when block, so it appears under every state branch.
        activity.LoadingState(isLoading.value)
        if (editingMessage.value != null) {
            // The value-change and dismiss handlers are remembered without keys. Only onConfirm is
            // keyed, on onSendEdited, so a new send callback yields a new confirm action.
            val onValueChange = remember { TextValueSetter(editText, 5) }
            val onDismiss = remember { EditDismissAction(editingMessage, editedMessageText, editText, 1) }
            val onConfirm = remember(onSendEdited) {
                EditConfirmAction(1, onSendEdited, editingMessage, editText, editedMessageText)
            }
            activity.MessageEditor(
                editText.value,
                editedMessageText.value,
                onValueChange,
                onDismiss,
                onConfirm
            )
        }
    }
}

/**
 * Builds one action object per sheet entry over the shared states and passes them, along with
 * whether the message has a thread, to the activity's actions sheet.
 */
@Composable
fun ColumnScope.ScheduledMessageSheetContent(
    activity: ScheduledMessagesActivity,
    title: String,
    onSendNow: (ScheduledMessage) -> Unit,
    onReschedule: (ScheduledMessage) -> Unit,
    filterByThread: Boolean,
    onOpenThread: (ScheduledMessage) -> Unit,
    onDelete: (ScheduledMessage) -> Unit,
    showTimePicker: MutableState<Boolean>,
    selectedMessage: MutableState<ScheduledMessage?>,
    showDatePicker: MutableState<Boolean>,
    showActionsSheet: MutableState<Boolean>,
    editedMessageText: MutableState<String>,
    editingMessage: MutableState<ScheduledMessage?>,
    editText: MutableState<TextFieldValue>
) {
    // Both picker actions take the same four states and differ only in their last argument.
    val firstPickerAction = remember {
        SheetStateAction(showTimePicker, selectedMessage, showDatePicker, showActionsSheet, 0)
    }
    val secondPickerAction = remember {
        SheetStateAction(showTimePicker, selectedMessage, showDatePicker, showActionsSheet, 1)
    }
    // Each callback-based action is keyed on its callback, so a new lambda from the caller
    // recreates it. Actions built only from states are remembered without keys.
    val sendNowAction = remember(onSendNow) {
        SheetCallbackAction(onSendNow, selectedMessage, showActionsSheet, 0)
    }
    val editAction = remember {
        EditStartAction(selectedMessage, editedMessageText, editingMessage, editText, showActionsSheet, 1)
    }
    val rescheduleAction = remember(onReschedule) {
        SheetCallbackAction(onReschedule, selectedMessage, showActionsSheet, 1)
    }
    // Only messages that belong to a thread offer the thread action
    val isThreadMessage = if (selectedMessage.value?.threadId != null) {
        // The !! follows the non-null check on the same read. A threadId of 42 gives true; a null,
        // 0 or negative threadId gives false.
        selectedMessage.value?.threadId!! > 0L
    } else {
        false
    }
    // Recreated when either the filter flag or the open-thread callback changes.
    val openThreadAction = remember(filterByThread, onOpenThread) {
        SheetThreadAction(filterByThread, onOpenThread, selectedMessage, showActionsSheet)
    }
    val deleteAction = remember(onDelete) {
        SheetCallbackAction(onDelete, selectedMessage, showActionsSheet, 2)
    }
    // Arguments are positional, so their order must match MessageActionsSheet's parameter order.
    activity.MessageActionsSheet(
        title,
        firstPickerAction,
        secondPickerAction,
        sendNowAction,
        editAction,
        rescheduleAction,
        isThreadMessage,
        openThreadAction,
        deleteAction
    )
}
