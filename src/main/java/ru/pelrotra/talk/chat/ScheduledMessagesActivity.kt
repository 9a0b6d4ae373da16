/*
 * Shows one conversation's scheduled messages in a Compose screen and lets the user copy,
 * reschedule, send now, edit, delete or open the thread of any of them. The activity first injects
 * its dependencies. It then builds a ScheduleState ViewModel bound to the room token and composes
 * ScheduledContent, which collects the ViewModel's flows and the network monitor's online flow
 * into Compose state. A long press on a bubble sets the selected message and opens a bottom sheet
 * of ActionButtons. Each sheet entry either calls a ViewModel-backed callback directly or hands
 * the message to the inline MessageEditor or to a SchedulePickerPanel. When the reschedule, edit
 * or delete state turns to success the list is loaded again, and when any state turns to error a
 * snackbar appears. The file also holds adapter functions that run these composables on a composer
 * passed in by the caller, and a top-level suspend helper that registers a scheduled id through
 * the ViewModel's scope.
 */
package ru.pelrotra.talk.chat

import activities.BaseActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.TalkApplication
import app.avatar.DateFormatter
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import app.talk.network.NetworkMonitor
import ru.pelrotra.talk.models.json.chat.ChatUtils
import ru.pelrotra.talk.models.json.opengraph.Reference
import ru.torvanex.pelrotra.mobile.R
import app.talk.state.ScheduleState
import app.chat.ChatItem
import conversion.asModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import schedule.ScheduledMessageActionState
import schedule.ScheduledMessagesUiState
import app.schedule.SchedulePickerPanel
import theme.ChatSettingsHolder
import app.contact.ViewModelFactory
import javax.inject.Inject
import java.time.LocalDate
import java.time.ZoneId

class ScheduledMessagesActivity : BaseActivity() {
    /**
     * Only used in onCreate, to build the ScheduleState ViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Passed down into ScheduledContent, where it formats each bubble's time and the scheduled
     * time shown in the action sheet.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Assigned in onCreate from ViewModelProvider, so the instance is scoped to this activity and
     * survives configuration changes.
     */
    lateinit var scheduledMessagesViewModel: ScheduleState

    /**
     * Its isOnline flow is collected in ScheduledContent and drives the offline banner at the top
     * of the list.
     */
    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Read lazily from the launching intent on first access; a missing extra gives an empty string
     * rather than null.
     */
    val title: String by lazy { intent.getStringExtra("title").orEmpty() }
    /** The room whose scheduled messages are shown ("token" extra). */
    val token: String by lazy { intent.getStringExtra("token").orEmpty() }
    private val hasSendError: Boolean by lazy { intent.getBooleanExtra("hasSendError", false) }
    val isSending: Boolean by lazy { intent.getBooleanExtra("isSending", false) }
    private val isEditing: Boolean by lazy { intent.getBooleanExtra("isEditing", false) }
    /**
     * When true, ActionButtons leaves out the open-thread entry even if threads are supported,
     * because the screen was opened from inside a thread.
     */
    private val threadOpened: Boolean by lazy { intent.getBooleanExtra("threadOpened", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the next line, because ViewModelProvider reads the lateinit
        // viewModelFactory; the !! throws if the application instance has not been set.
        TalkApplication.sharedApplication!!.componentApplication.inject(this)
        scheduledMessagesViewModel = ViewModelProvider(this, viewModelFactory)[ScheduleState::class.java]
        // The token is set before setContent, so it is in place by the time the first
        // composition's LaunchedEffect calls loadScheduledMessages.
        scheduledMessagesViewModel.roomToken = token
        // Both onAction (a tap on a clickable bubble) and onOpenThread (the sheet entry) go to
        // openThread, so the two gestures do the same thing. onCopy skips silently if no
        // ClipboardManager is returned, and a message with null text copies an empty string.
        setContent {
            ScheduledContent(
                title = title,
                viewModel = scheduledMessagesViewModel,
                dateFormatter = dateFormatter,
                viewThemeUtils = viewThemeUtils,
                onBack = { finish() },
                onLoad = { scheduledMessagesViewModel.loadScheduledMessages() },
                onDelete = { scheduledMessagesViewModel.deleteScheduledMessage(it) },
                onReschedule = { message, sendAt, silent ->
                    scheduledMessagesViewModel.rescheduleMessage(message, sendAt, silent)
                },
                onEditSave = { message, text -> scheduledMessagesViewModel.editScheduledMessage(message, text) },
                onSendNow = { scheduledMessagesViewModel.sendNow(it) },
                onAction = { scheduledMessagesViewModel.openThread(it) },
                onCopy = { message ->
                    val clipboard = getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, message.message.orEmpty()))
                },
                subtitle = intent.getStringExtra("subtitle").orEmpty(),
                isTalkUpdateMessagesAvailable = intent.getBooleanExtra("threadsSupported", false),
                onOpenThread = { scheduledMessagesViewModel.openThread(it) },
            )
        }
    }

    /**
     * A full-width text button that shows only the icon; description becomes the icon's content
     * description for accessibility services.
     */
    @Composable
    fun ActionIcon(
        icon: ImageVector,
        description: String,
        onClick: () -> Unit,
    ) {
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            content = {
                Icon(
                    imageVector = icon,
                    contentDescription = description
                )
            }
        )
    }

    @Composable
    fun OpenGraphPreview(reference: Reference?) {
        // Composes nothing when the reference is null or carries no openGraphObject, so messages
        // without a preview take no extra space.
        val openGraph = reference?.openGraphObject ?: return
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = MaterialTheme.shapes.small,
            tonalElevation = 1.dp,
            content = {
                OpenGraphContent(openGraph)
            }
        )
    }

    /** A centred progress indicator while [isLoading] (app.chat3.ScheduledComposableAction kind 0). */
    @Composable
    fun LoadingState(isLoading: Boolean) {
        // When isLoading is false nothing is emitted at all, so this adds no layout space.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                androidx.compose.material3.CircularProgressIndicator()
            }
        }
    }

    @Composable
    fun EmptyState(isNetworkConnected: Boolean) {
        // Online gives no output; offline gives a full-width gray strip with the centred offline
        // notice, placed above the list by ScheduledContent.
        if (!isNetworkConnected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.Gray),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.no_scheduled_messages_offline),
                    modifier = Modifier.padding(4.dp),
                    color = Color.DarkGray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun SubtitleText(text: String) {
        // A centred label row, shared by DateHeader for day titles and by MessageActionsSheet for
        // its heading.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    @Composable
    fun ActionButtons(
        selectedTime: String,
        onReschedule: () -> Unit,
        onSendWithoutNotification: () -> Unit,
        onSendNow: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        isTalkUpdateMessageExists: Boolean,
        onOpenThread: () -> Unit,
        onCopy: () -> Unit,
    ) {
        // The sheet body starts with a two-line header (a label, then selectedTime as formatted by
        // the caller) and then lists the entries top to bottom: copy, both reschedule variants,
        // send now, the optional thread entry, edit and delete.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.nc_scheduled_time),
                    color = colorResource(R.color.no_emphasis_text),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = selectedTime,
                    color = colorResource(R.color.no_emphasis_text),
                    fontSize = 13.sp
                )
            }
            ActionIcon(
                Icons.Outlined.ContentCopy,
                stringResource(R.string.nc_copy_message),
                onCopy
            )
            // This entry and the next share an icon and differ only in their callback;
            // ScheduledContent sets its silent flag to false here and to true for the next one
            // before opening the picker.
            ActionIcon(
                p7.f_2.C(),
                stringResource(R.string.nc_reschedule_message_with_notification),
                onReschedule
            )
            ActionIcon(
                p7.f_2.C(),
                stringResource(R.string.nc_reschedule_message_without_notification),
                onSendWithoutNotification
            )
            ActionIcon(
                Icons.AutoMirrored.Outlined.Send,
                stringResource(R.string.nc_send_now),
                onSendNow
            )
            // Both conditions must hold: the caller reports that threads are available, and the
            // activity's threadOpened extra is false.
            if (isTalkUpdateMessageExists && !threadOpened) {
                ActionIcon(
                    Icons.Outlined.Forum,
                    stringResource(R.string.open_thread), onOpenThread
                )
            }
            ActionIcon(
                a.a_2.n(),
                stringResource(R.string.nc_edit), onEdit
            )
            ActionIcon(
                Icons.Outlined.Delete,
                stringResource(R.string.nc_delete), onDelete
            )
        }
    }

    /**
     * A single message bubble. The tap is routed to onClick only when isClickable allows it, while
     * the long press always reaches onLongClick.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MessageItem(
        message: ChatMessageJson,
        parentMessage: ChatMessageJson?,
        reference: Reference?,
        dateFormatter: DateFormatter,
        viewThemeUtils: ChatSettingsHolder,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        isThreadsAvailable: Boolean,
    ) {
        val context = LocalContext.current
        val sendAt = message.sendAt
        val threadId = message.threadId
        val threadTitle = message.threadTitle
        // The scheduled send time wins when it is set; otherwise the message's own timestamp is
        // formatted.
        val time = dateFormatter.formatTime(sendAt ?: message.timestamp)
        val parsedMessage = ChatUtils.getParsedMessage(message.message, message.messageParameters)
        // The current content colour is read once as an ARGB int and turned back into a Color for
        // every Text, so all lines in the bubble share it.
        val contentColor = LocalContentColor.current.toArgb()
        // Remembered under silent, context and viewThemeUtils, so the bubble colour is recomputed
        // only when one of these changes and silent messages can get a different colour.
        val bubbleColor = remember(message.silent, context, viewThemeUtils) {
            Color(viewThemeUtils.talk.getMessageBubbleColor(context, message.silent))
        }
        // Messages of a thread are only clickable when threads are supported
        val isClickable = remember(threadTitle, parentMessage, threadId, isThreadsAvailable) {
            // threadId 5 with threads unavailable gives false; threadId null or 0 with threadTitle
            // "Plan" gives true; no positive threadId, a blank title and no parent gives false.
            if ((threadId ?: 0L) > 0L) {
                isThreadsAvailable
            } else {
                !threadTitle.isNullOrBlank() || parentMessage != null
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // A message that is not clickable still gets combinedClickable with an empty tap
            // handler, so the long press that opens the action sheet works on every bubble.
            val clickModifier = if (isClickable) {
                Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
            } else {
                Modifier.combinedClickable(onLongClick = onLongClick, onClick = {})
            }
            // IntrinsicSize.Min makes the bubble only as tall as its content needs, and the click
            // modifier is applied after the height.
            Surface(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .then(clickModifier),
                shape = MaterialTheme.shapes.medium,
                color = bubbleColor,
                tonalElevation = 1.dp
            ) {
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    // A quoted parent is shown above the body in smaller type, cut to two lines
                    // with an ellipsis.
                    parentMessage?.let {
                        Text(
                            text = ChatUtils.getParsedMessage(it.message, it.messageParameters).orEmpty(),
                            color = Color(contentColor),
                            fontSize = 12.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Text(text = parsedMessage.orEmpty(), color = Color(contentColor))
                    // Adds nothing unless the reference carries Open Graph data.
                    OpenGraphPreview(reference)
                    Text(
                        text = time,
                        color = Color(contentColor),
                        fontSize = 12.sp,
                        modifier = Modifier.align(Alignment.End)
                    )
                }
            }
        }
    }

    /** The header of one day's messages, relative to today (e.g. "Tomorrow"). */
    @Composable
    fun DateHeader(today: LocalDate, day: LocalDate) {
        // Both days are converted at local midnight in the system zone, so the time of day cannot
        // shift the result, and the DAY_IN_MILLIS resolution yields a day-level phrase. For
        // example, today plus two days produces the device-language wording for two days ahead.
        val zone = ZoneId.systemDefault()
        SubtitleText(
            DateUtils.getRelativeTimeSpanString(
                day.atStartOfDay(zone).toInstant().toEpochMilli(),
                today.atStartOfDay(zone).toInstant().toEpochMilli(),
                DateUtils.DAY_IN_MILLIS
            ).toString()
        )
    }

    /**
     * MessageItem for the day-grouped list: a tap hands the message to onAction, a long press
     * selects it and shows the action sheet (the list's selected-message and sheet states).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ScheduledMessageItem(
        message: ChatMessageJson,
        viewModel: ScheduleState,
        isThreadsAvailable: Boolean,
        dateFormatter: DateFormatter,
        viewThemeUtils: ChatSettingsHolder,
        onAction: Function1<*, *>,
        selectedMessage: MutableState<*>,
        showActions: MutableState<*>,
        thirdState: State<*>,
        fourthState: State<*>,
    ) {
        // The star-typed parameters are cast without checks, so onAction must really take a
        // ChatMessageJson and the two states must really hold a ChatMessageJson? and a Boolean, or
        // the mismatch surfaces later where the values are read.
        MessageItem(
            message = message,
            parentMessage = viewModel.getParentMessage(message),
            reference = viewModel.getReference(message),
            dateFormatter = dateFormatter,
            viewThemeUtils = viewThemeUtils,
            onClick = { (onAction as (ChatMessageJson) -> Unit)(message) },
            onLongClick = {
                (selectedMessage as MutableState<ChatMessageJson?>).value = message
                (showActions as MutableState<Boolean>).value = true
            },
            isThreadsAvailable = isThreadsAvailable
        )
    }

    /** ActionButtons for compiled callers (app.ui.compose2.ScheduledMessagesLambda variant 1), on their composer. */
    @Suppress("UNCHECKED_CAST")
    fun ScheduledMessagesScreen(
        selectedTime: String, onReschedule: () -> Any?, onSendWithoutNotification: () -> Any?, onSendNow: () -> Any?,
        onEdit: () -> Any?, onDelete: () -> Any?, isTalkUpdateMessageExists: Boolean, onOpenThread: () -> Any?,
        onCopy: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int
    ) = (@Composable {
        // The composable lambda is cast to a (Composer, Int) function and invoked with the given
        // composer and changed value, so ActionButtons joins the caller's composition; each
        // callback wrapper drops its Any? result to fit the () -> Unit parameters.
        ActionButtons(selectedTime, { onReschedule() }, { onSendWithoutNotification() }, { onSendNow() }, { onEdit() },
            { onDelete() }, isTalkUpdateMessageExists, { onOpenThread() }, { onCopy() })
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    /**
     * ScheduledContent for compiled callers (app.talk.ComposeLambdaDispatcher kind 4), on their composer. Its compiled
     * callbacks take the chat screen's message (messages.ChatMessage) and the send time as an Int: the reschedule
     * (ComposeContentLambda kind 15) gets both with the silent flag, the edit save (ComposeLambdaDispatcher kind 2)
     * gets the message holding the edited text and its own send time.
     */
    @Suppress("UNCHECKED_CAST")
    fun ScheduledMessagesScreen(
        title: String, viewModel: ScheduleState, dateFormatter: DateFormatter, viewThemeUtils: ChatSettingsHolder,
        onBack: dm.a_2, onLoad: dm.a_2, onDelete: dm.c_2, onReschedule: Function3<Any?, Any?, Any?, Unit>,
        onEditSave: Function2<Any?, Any?, Unit>, onSendNow: dm.c_2, onAction: dm.c_2, onCopy: dm.c_2, subtitle: String,
        isTalkUpdateMessagesAvailable: Boolean, onOpenThread: dm.c_2, composer: androidx.compose.runtime.Composer, changed: Int
    ) = (@Composable {
        // Each ChatMessageJson is converted with asModel before it reaches the reschedule and edit
        // callbacks. The send time is narrowed with toInt, and for an edit the new text is written
        // only into the converted copy through copy(message = text).
        ScheduledContent(title, viewModel, dateFormatter, viewThemeUtils, { onBack() }, { onLoad() }, { onDelete(it) },
            { message, sendAt, silent -> onReschedule(message.asModel(), sendAt.toInt(), silent) },
            { message, text -> onEditSave(message.asModel().copy(message = text), message.sendAt ?: message.timestamp.toInt()) },
            { onSendNow(it) }, { onAction(it) }, { onCopy(it) }, subtitle, isTalkUpdateMessagesAvailable, { onOpenThread(it) })
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    /** MessageEditor for compiled callers (ComposeSwitchLambda kind 8), on their composer. */
    @Suppress("UNCHECKED_CAST")
    fun ScheduledMessagesContent(
        editValue: TextFieldValue, originalText: String, onEditValueChange: app.functions.ValueCallback2,
        onCancel: app.functions.Action, onSend: app.functions.Action, composer: androidx.compose.runtime.Composer, changed: Int
    ) = (@Composable { MessageEditor(editValue, originalText, { onEditValueChange.invoke(it) }, { onCancel.invoke() }, { onSend.invoke() }) }
        as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    /**
     * An inline editor row: the original text on one line with a close button, then a text field
     * with a send button. The caller owns the text value and applies every change through
     * onEditValueChange.
     */
    @Composable
    fun MessageEditor(
        editValue: TextFieldValue,
        originalText: String,
        onEditValueChange: (TextFieldValue) -> Unit,
        onCancel: () -> Unit,
        onSend: () -> Unit,
    ) {
        val view = LocalView.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // All three start empty and are filled in only by the size, layout and focus callbacks
        // below.
        val editorHeight = remember { mutableStateOf<Int?>(null) }
        val keyboardVisible = remember { mutableStateOf<Boolean?>(null) }
        val isFocused = remember { mutableStateOf(false) }

        // The send button turns on only if the text is not blank and differs from the original
        // once surrounding whitespace is trimmed. For example, "Hi " against "Hi" stays disabled,
        // "Hi there" against "Hi" enables it, and "   " stays disabled.
        val isChanged = editValue.text.isNotBlank() &&
            editValue.text.trim() != originalText.trim()
        // Keyed on the view: when the editor leaves composition, or the view changes, the recorded
        // keyboard visibility is reset to unknown.
        DisposableEffect(view) {
            onDispose { keyboardVisible.value = null }
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            tonalElevation = 2.dp,
            content = {
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                        .onSizeChanged { editorHeight.value = it.height }
                        .onGloballyPositioned {
                            // Becomes null when the root view has no window insets yet; otherwise
                            // it records whether the IME is visible after each layout pass.
                            keyboardVisible.value = ViewCompat.getRootWindowInsets(view)
                                ?.isVisible(WindowInsetsCompat.Type.ime())
                        }
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = originalText,
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The keyboard is hidden before onCancel runs, so it does not stay open
                        // once the caller removes the editor.
                        IconButton(onClick = {
                            keyboardController?.hide()
                            onCancel()
                        }) {
                            Icon(Icons.Outlined.Close, contentDescription = null)
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A controlled field: what it shows changes only when the caller stores
                        // the value passed to onEditValueChange and recomposes.
                        TextField(
                            value = editValue,
                            onValueChange = onEditValueChange,
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged { isFocused.value = it.isFocused }
                        )
                        // Also hides the keyboard before handing off, and it is disabled until
                        // isChanged holds, so an unchanged or blank text cannot be sent.
                        IconButton(
                            onClick = {
                                keyboardController?.hide()
                                onSend()
                            },
                            enabled = isChanged
                        ) {
                            Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null)
                        }
                    }
                }
            }
        )
    }

    /**
     * The screen's state holder and layout. It collects the list and the three action states from
     * the ViewModel, keeps the sheet, editor and picker state locally, and reacts to each action
     * state through its own LaunchedEffect.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScheduledContent(
        title: String,
        viewModel: ScheduleState,
        dateFormatter: DateFormatter,
        viewThemeUtils: ChatSettingsHolder,
        onBack: () -> Unit,
        onLoad: () -> Unit,
        onDelete: (ChatMessageJson) -> Unit,
        onReschedule: (ChatMessageJson, Long, Boolean) -> Unit,
        onEditSave: (ChatMessageJson, String) -> Unit,
        onSendNow: (ChatMessageJson) -> Unit,
        onAction: (ChatMessageJson) -> Unit,
        onCopy: (ChatMessageJson) -> Unit,
        subtitle: String,
        isTalkUpdateMessagesAvailable: Boolean,
        onOpenThread: (ChatMessageJson) -> Unit,
    ) {
        // Shared by every error branch below; showSnackbar suspends until the snackbar is
        // dismissed, so errors that arrive in quick succession are shown one after another.
        val snackbarHostState = remember { SnackbarHostState() }
        val messages by viewModel.scheduledMessages.collectAsStateWithLifecycle()
        val loadState by viewModel.loadState.collectAsStateWithLifecycle()
        val rescheduleState by viewModel.rescheduleState.collectAsStateWithLifecycle()
        val editState by viewModel.editState.collectAsStateWithLifecycle()
        val deleteState by viewModel.deleteState.collectAsStateWithLifecycle()
        val errorMessage = stringResource(R.string.nc_common_error_sorry)
        val isOnline by networkMonitor.isOnline.collectAsStateWithLifecycle()
        // These UI states use remember, not rememberSaveable, so an open sheet, editor or picker
        // is lost on a configuration change while the ViewModel's data is kept.
        var selectedMessage by remember { mutableStateOf<ChatMessageJson?>(null) }
        var showActions by remember { mutableStateOf(false) }
        var rescheduleMessage by remember { mutableStateOf<ChatMessageJson?>(null) }
        var editMessage by remember { mutableStateOf<ChatMessageJson?>(null) }
        var editOriginalText by remember { mutableStateOf("") }
        var editValue by remember { mutableStateOf(TextFieldValue("")) }
        var sendWithoutNotification by remember { mutableStateOf(false) }

        // Keyed on Unit, this runs once when ScheduledContent first enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            onLoad()
        }
        // Runs again whenever loadState changes, but shows a snackbar only for the Error state;
        // loading and success need no reaction here.
        LaunchedEffect(loadState) {
            if (loadState is ScheduledMessagesUiState.Error) {
                snackbarHostState.showSnackbar(errorMessage)
            }
        }
        // A successful reschedule reloads the list so the moved message appears at its new time;
        // any state other than success or error is ignored.
        LaunchedEffect(rescheduleState) {
            when (rescheduleState) {
                is ScheduledMessageActionState.Success -> onLoad()
                is ScheduledMessageActionState.Error -> snackbarHostState.showSnackbar(errorMessage)
                else -> Unit
            }
        }
        // On success the editor state is cleared before the reload, which removes the
        // MessageEditor row on the next recomposition; on error the text the user typed is kept.
        LaunchedEffect(editState) {
            when (editState) {
                is ScheduledMessageActionState.Success -> {
                    editMessage = null
                    editOriginalText = ""
                    editValue = TextFieldValue("")
                    onLoad()
                }
                is ScheduledMessageActionState.Error -> snackbarHostState.showSnackbar(errorMessage)
                else -> Unit
            }
        }
        // Same pattern as the reschedule effect: success reloads the list, error shows the shared
        // message.
        LaunchedEffect(deleteState) {
            when (deleteState) {
                is ScheduledMessageActionState.Success -> onLoad()
                is ScheduledMessageActionState.Error -> snackbarHostState.showSnackbar(errorMessage)
                else -> Unit
            }
        }

        // contentWindowInsets is set to safeDrawing, so the padding handed to the body keeps the
        // content clear of system bars and cutouts.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(text = title)
                            // The subtitle line appears only when threads are supported and the
                            // subtitle extra was not empty.
                            if (isTalkUpdateMessagesAvailable && subtitle.isNotEmpty()) {
                                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Drawn above the list, and only while the device is offline.
                EmptyState(isOnline)
                // weight(1f) lets the list take the leftover height, so the editor row below it
                // stays visible when shown.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Parent message and link reference are looked up from the ViewModel for each
                    // item while it composes; a long press stores the message and opens the sheet.
                    items(messages) { message ->
                        MessageItem(
                            message = message,
                            parentMessage = viewModel.getParentMessage(message),
                            reference = viewModel.getReference(message),
                            dateFormatter = dateFormatter,
                            viewThemeUtils = viewThemeUtils,
                            onClick = { onAction(message) },
                            onLongClick = {
                                selectedMessage = message
                                showActions = true
                            },
                            isThreadsAvailable = isTalkUpdateMessagesAvailable
                        )
                    }
                }
                // Copied into a local val because a delegated var cannot be smart-cast; this also
                // pins the message that onSend will save, even if editMessage changes later.
                val messageToEdit = editMessage
                if (messageToEdit != null) {
                    // Cancel only hides the editor. The text is reset the next time edit is chosen
                    // from the sheet, and after a successful save.
                    MessageEditor(
                        editValue = editValue,
                        originalText = editOriginalText,
                        onEditValueChange = { editValue = it },
                        onCancel = { editMessage = null },
                        onSend = { onEditSave(messageToEdit, editValue.text) }
                    )
                }
            }
        }

        // Placed after the Scaffold, so the sheet draws over the screen. Closing it clears only
        // showActions, which leaves selectedMessage set for the editor and picker that the sheet
        // entries open.
        if (showActions && selectedMessage != null) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // The seconds value is widened to Long before it is multiplied, which keeps the
            // millisecond result out of Int overflow; for example, 90 becomes 90000 ms before
            // formatting. With no selection the header is empty.
            val scheduledTime = selectedMessage?.let {
                dateFormatter.formatMillis((it.sendAt ?: it.timestamp).toLong() * 1000)
            } ?: ""
            ModalBottomSheet(
                onDismissRequest = { showActions = false },
                sheetState = sheetState
            ) {
                // Every entry closes the sheet. The two reschedule entries differ only in the
                // silent flag they set before handing the message to the picker below; the edit
                // entry seeds both the original text and the field value from the message text.
                ActionButtons(
                    selectedTime = scheduledTime,
                    onReschedule = {
                        sendWithoutNotification = false
                        rescheduleMessage = selectedMessage
                        showActions = false
                    },
                    onSendWithoutNotification = {
                        sendWithoutNotification = true
                        rescheduleMessage = selectedMessage
                        showActions = false
                    },
                    onSendNow = {
                        selectedMessage?.let(onSendNow)
                        showActions = false
                    },
                    onEdit = {
                        editMessage = selectedMessage
                        editOriginalText = selectedMessage?.message.orEmpty()
                        editValue = TextFieldValue(editOriginalText)
                        showActions = false
                    },
                    onDelete = {
                        selectedMessage?.let(onDelete)
                        showActions = false
                    },
                    isTalkUpdateMessageExists = isTalkUpdateMessagesAvailable,
                    onOpenThread = {
                        selectedMessage?.let(onOpenThread)
                        showActions = false
                    },
                    onCopy = {
                        selectedMessage?.let(onCopy)
                        showActions = false
                    }
                )
            }
        }

        // A local copy for the same smart-cast reason as messageToEdit; the picker's callbacks
        // capture this message.
        val messageToReschedule = rescheduleMessage
        if (messageToReschedule != null) {
            // Remembered only while the picker branch stays in composition, so every new
            // reschedule starts with a fresh flag set to false.
            val shouldDismiss = remember { mutableStateOf(false) }
            val text = messageToReschedule.message ?: ""
            // The picker opens at the message's current scheduled time, or at its timestamp when
            // sendAt is null.
            val sendAt: Long = (messageToReschedule.sendAt ?: messageToReschedule.timestamp).toLong()
            // The first callback closes without a change. The second forwards the chosen timestamp
            // and silent flag to onReschedule, then both flag the dismissal and clear
            // rescheduleMessage, which drops the panel on the next recomposition;
            // sendWithoutNotification sets the silent choice the picker starts with.
            SchedulePickerPanel(
                text,
                sendAt,
                {
                    shouldDismiss.value = true
                    rescheduleMessage = null
                },
                { timestamp, silent ->
                    onReschedule(messageToReschedule, timestamp, silent)
                    shouldDismiss.value = true
                    rescheduleMessage = null
                },
                sendWithoutNotification,
                viewThemeUtils
            ).Show(shouldDismiss, LocalContext.current)
        }
    }

    /** The thread whose scheduled messages are shown, or null for the whole conversation. */
    var threadId: Long? = null

    /**
     * The action sheet of a long-pressed scheduled message (app.chat3.ScheduledMessageSheetContent):
     * [title], the two reschedule entries ([onPickDate], [onPickTime]), send now, edit, reschedule,
     * the thread entry when [isThreadMessage], and delete.
     */
    @Composable
    fun MessageActionsSheet(
        title: String,
        onPickDate: () -> Unit,
        onPickTime: () -> Unit,
        onSendNow: () -> Unit,
        onEdit: () -> Unit,
        onReschedule: () -> Unit,
        isThreadMessage: Boolean,
        onOpenThread: () -> Unit,
        onDelete: () -> Unit,
    ) {
        // The title heads the column, then the entries follow in parameter order, with the thread
        // entry placed just before delete.
        Column(modifier = Modifier.fillMaxWidth()) {
            SubtitleText(title)
            ActionIcon(p7.f_2.C(), stringResource(R.string.nc_reschedule_message_with_notification), onPickDate)
            ActionIcon(p7.f_2.C(), stringResource(R.string.nc_reschedule_message_without_notification), onPickTime)
            ActionIcon(Icons.AutoMirrored.Outlined.Send, stringResource(R.string.nc_send_now), onSendNow)
            ActionIcon(a.a_2.n(), stringResource(R.string.nc_edit), onEdit)
            ActionIcon(p7.f_2.C(), stringResource(R.string.nc_schedule_message), onReschedule)
            // The thread entry is added only when isThreadMessage is true; all other entries are
            // always present.
            if (isThreadMessage) ActionIcon(Icons.Outlined.Forum, stringResource(R.string.open_thread), onOpenThread)
            ActionIcon(Icons.Outlined.Delete, stringResource(R.string.nc_delete), onDelete)
        }
    }

    @Composable
    fun ContentFrame(isLoading: Boolean) {
        // When the flag is true this shows the shared error text centred in the available space;
        // otherwise it emits nothing.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.nc_common_error_sorry),
                    modifier = Modifier.padding(24.dp)
                )
            }
        }
    }

    companion object {
        /**
         * Both constants are zero and are not read anywhere in this class.
         */
        const val DEFAULT_FLAGS = 0
        const val STATE_INDEX = 0

        @JvmStatic
        fun setStateValue(state: MutableState<Any?>, value: Boolean) {
            state.value = value
        }

        /** The same setter as [setStateValue], under the name app.board.ActionRunnable calls. */
        @JvmStatic
        fun setBooleanState(state: MutableState<Any?>, value: Boolean) = setStateValue(state, value)
    }
}

/**
 * Registers toId as a scheduled entry for the activity's room, but only when the caller reports it
 * is in a chat and the id is not yet tracked.
 */
suspend fun syncScheduledMessages(
    toId: Long?,
    inChat: Boolean,
    scheduleState: ScheduleState,
    activity: ScheduledMessagesActivity,
    inUserChat: ChatItem
) {
    // A null toId, or inChat false, returns at once with no effect.
    if (toId != null && inChat) {
        val token = activity.token
        val postId = inUserChat.postId
        // The check runs against the current value of the scheduled state at call time, so an id
        // already present is not added a second time.
        if (toId !in scheduleState.scheduled.value) {
            // The add is launched in the ViewModel's scope, which is cancelled when the ViewModel
            // is cleared. This function returns without waiting for addScheduled to finish.
            scheduleState.viewModelScope.launch {
                scheduleState.addScheduled(toId, postId, token)
            }
        }
    }
}
