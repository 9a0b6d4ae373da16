@file:JvmName("TalkScreensKt")

package app.talk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.AddReaction
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import app.compose.screen.RemoteImage
import app.auth.AuthSession
import android.Manifest
import android.content.Context
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.DisposableEffect
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.SessionExpiredException
import app.talk.call.TalkNativeCallContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The close icon of the call screen's top bar. */
@JvmField
val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }

/** Label of a dialog's cancel button. */
@JvmField
val lambdaM: @Composable RowScope.() -> Unit = { Text("Отмена") }

/** Label of a dialog's close button. */
@JvmField
val lambdaJ: @Composable RowScope.() -> Unit = { Text("Закрыть") }

/** The URL of one of the server theme's chat icons, e.g. "call-icon-white.svg". */
fun themeImageUrl(session: AuthSession, name: String): String =
    session.serverUrl.trimEnd('/') + "/themes/example/images/spreed/" + name

/**
 * The chat list's search row, laid out as the mail list's search bar: the theme's search icon and the
 * query field (each edit goes to [onQueryChange]), then the new-chat and filter buttons.
 */
@Composable
private fun SearchRow(
    session: AuthSession,
    query: String,
    onQueryChange: (Any?) -> Any?,
    enabled: Boolean,
    onCreateClick: () -> Any?,
    onFilterClick: () -> Any?,
    modifier: Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            query,
            { onQueryChange(it) },
            modifier = Modifier.weight(1f),
            enabled = enabled,
            leadingIcon = {
                RemoteImage(session.serverUrl.trimEnd('/') + "/themes/torvanex/images/search-gray.svg", null, Modifier.size(16.dp))
            },
            singleLine = true
        )
        IconButton(onClick = { onCreateClick() }, enabled = enabled) { Icon(Icons.Filled.Add, contentDescription = "Новый чат") }
        IconButton(onClick = { onFilterClick() }, enabled = enabled) { Icon(Icons.Filled.FilterList, contentDescription = null) }
    }
}

/**
 * The chat screen in its plain form: a top bar (back, [title], search, filter, refresh of [state]'s
 * rooms), [loading] as a progress bar, the search field over [form]'s query (an edit goes to
 * [content], then [onSearchChange]), the rooms of [form] to pick ([onRoomSelect] gets the token)
 * above [roomListContent], the reply
 * being written with its cancel button, the message tools (emoji, attach, reply, reaction, close of
 * the emoji picker) and, while [form] shows the participants, a sheet with [participantsContent] and
 * the found users ([onUserSelect]) and the new room's create button ([onCreateRoom] gets its name).
 */
@Composable
private fun ChatScreenContent(
    state: AuthSession, form: TalkUiState, title: String, content: (Any?) -> Any?, onBack: () -> Any?,
    onFilter: () -> Any?, onSearch: () -> Any?, loading: Boolean, onEmojiClick: () -> Any?, onAttach: () -> Any?,
    onReply: () -> Any?, onCancelReply: () -> Any?, onReact: () -> Any?, onDismissEmoji: () -> Any?,
    onRoomSelect: (Any?) -> Any?, roomListContent: @Composable () -> Unit, onUserSelect: (Any?) -> Any?,
    participantsContent: @Composable () -> Unit, onCreateRoom: (Any?) -> Any?, onRefresh: (Any?) -> Any?,
    onSearchChange: () -> Any?, onDismiss: () -> Any?
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(title, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            IconButton(onClick = { onSearch() }) { Icon(Icons.Filled.Search, contentDescription = null) }
            IconButton(onClick = { onFilter() }) { Icon(Icons.Filled.FilterList, contentDescription = null) }
            IconButton(onClick = { onRefresh(state) }) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        }
        if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            form.searchQuery,
            {
                content(it)
                onSearchChange()
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(visibleRooms(form), key = { it.token }) { room ->
                Text(room.displayName, modifier = Modifier.fillMaxWidth().clickable { onRoomSelect(room.token) }.padding(16.dp))
            }
            item { roomListContent() }
        }
        form.replyToMessage?.let { reply ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(reply.actorDisplayName + ": " + stripMarkdown(reply.resolvedText()), modifier = Modifier.weight(1f), maxLines = 1)
                IconButton(onClick = { onCancelReply() }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        Row {
            IconButton(onClick = { onEmojiClick() }) { Icon(Icons.Filled.EmojiEmotions, contentDescription = null) }
            IconButton(onClick = { onAttach() }) { Icon(Icons.Filled.AttachFile, contentDescription = null) }
            IconButton(onClick = { onReply() }) { Icon(Icons.AutoMirrored.Filled.Reply, contentDescription = null) }
            IconButton(onClick = { onReact() }) { Icon(Icons.Filled.AddReaction, contentDescription = null) }
            IconButton(onClick = { onDismissEmoji() }) { Icon(Icons.Filled.KeyboardHide, contentDescription = null) }
        }
    }
    if (form.showParticipants) {
        ModalBottomSheet(onDismissRequest = { onDismiss() }) {
            participantsContent()
            form.userSearchResults.forEach { user ->
                Text(user.displayName, modifier = Modifier.fillMaxWidth().clickable { onUserSelect(user) }.padding(16.dp))
            }
            IconButton(onClick = { onCreateRoom(form.createRoomName) }) { Icon(Icons.Filled.Add, contentDescription = "Новый чат") }
        }
    }
}

/**
 * The open room's sheet while [visible] ([onDismiss] closes it), with the controls whose callbacks
 * RoomListContent's room sheet (kind 0) takes in the same order: the notification level chips
 * ([onLevel] gets 1, 2 or 3), [ui]'s participants with [onRefreshMembers], the message search field
 * ([onQueryChange]) with its button ([onSearchMessages]) and results, and the users to add ([onAdd]).
 */
@Composable
fun ParticipantsSheet(
    visible: Boolean, session: AuthSession, ui: TalkUiState, onDismiss: () -> Any?, onRefreshMembers: () -> Any?,
    onQueryChange: (Any?) -> Any?, onLevel: (Any?) -> Any?, onAdd: (Any?) -> Any?, onSearchMessages: () -> Any?
) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = { onDismiss() }) {
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(false, ValueChangedAction(1, onLevel), { Text("Все") })
                    FilterChip(false, ValueChangedAction(2, onLevel), { Text("@") })
                    FilterChip(false, ValueChangedAction(3, onLevel), { Text("Выкл.") })
                }
                TextButton(onClick = { onRefreshMembers() }) { Text("Обновить участников") }
                Text("Участники (" + ui.participants.size + ")", style = MaterialTheme.typography.titleSmall)
            }
            items(ui.participants) { ParticipantItem(session, it, null) }
            item {
                Text("Поиск по сообщениям", style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(ui.messageSearchQuery, { onQueryChange(it) }, modifier = Modifier.fillMaxWidth(), singleLine = true)
                TextButton(onClick = { onSearchMessages() }) { Text(if (ui.messageSearchLoading) "Поиск…" else "Найти") }
            }
            app.ui.compose2.ValueCallback2(9, ui)(this)
            items(ui.userSearchResults.take(5)) { user ->
                TextButton(onClick = { onAdd(user.userId) }) { Text("+ " + user.displayName) }
            }
        }
    }
}

/** [ChatScreenContent] for its compiled restart entry (ChatScreenLambda), which passes two changed words. */
@Suppress("UNCHECKED_CAST")
fun ChatScreen(
    state: AuthSession, form: TalkUiState, title: String, content: (Any?) -> Any?, onBack: () -> Any?,
    onFilter: () -> Any?, onSearch: () -> Any?, loading: Boolean, onEmojiClick: () -> Any?, onAttach: () -> Any?,
    onReply: () -> Any?, onCancelReply: () -> Any?, onReact: () -> Any?, onDismissEmoji: () -> Any?,
    onRoomSelect: (Any?) -> Any?, roomListContent: @Composable () -> Unit, onUserSelect: (Any?) -> Any?,
    participantsContent: @Composable () -> Unit, onCreateRoom: (Any?) -> Any?, onRefresh: (Any?) -> Any?,
    onSearchChange: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int, changed2: Int
) {
    val screen: @Composable () -> Unit = {
        ChatScreenContent(
            state, form, title, content, onBack, onFilter, onSearch, loading, onEmojiClick, onAttach, onReply,
            onCancelReply, onReact, onDismissEmoji, onRoomSelect, roomListContent, onUserSelect, participantsContent,
            onCreateRoom, onRefresh, onSearchChange, onDismiss
        )
    }
    (screen as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** [SearchRow] for its compiled restart entry (ComposeLambda variant 0), which passes one changed word. */
@Suppress("UNCHECKED_CAST")
fun searchBar(
    session: AuthSession, query: String, onQueryChange: (Any?) -> Any?, enabled: Boolean, onCreateClick: () -> Any?,
    onFilterClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int
) {
    val content: @Composable () -> Unit = { SearchRow(session, query, onQueryChange, enabled, onCreateClick, onFilterClick, modifier) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** One message found by the message search: author, one line of its text and its date; a click opens it. */
@Composable
fun messageItem(message: TalkMessage, onClick: () -> Any?, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                message.actorDisplayName,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            Text(
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            toPreviewText(message.resolvedText()),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

private val markdownLink = Regex("!?\\[([^\\]]*)]\\([^)]*\\)")
private val markdownEmphasis = Regex("(\\*\\*|__|~~|\\*|`)(.+?)\\1")
private val markdownLinePrefix = Regex("(?m)^\\s{0,3}(#{1,6}\\s+|>\\s?|[-*+]\\s+\\[[ xX]]\\s+|[-*+]\\s+|\\d+\\.\\s+)")
private val codeFence = Regex("(?m)^```.*$\\n?")

/**
 * The text of a message without its markdown: "**Hi** [site](https://x)" gives "Hi site".
 * Used for one-line previews.
 */
fun stripMarkdown(text: String): String {
    var plain = codeFence.replace(text, "")
    plain = markdownLinePrefix.replace(plain, "")
    plain = markdownLink.replace(plain, "$1")
    // Nested emphasis such as "***x***" needs more than one pass.
    repeat(3) { plain = markdownEmphasis.replace(plain, "$2") }
    return plain.trim()
}

/**
 * The chat tab: the room list (search, filter, new chat) and, with a room open, its messages and
 * the message field. [roomToken] and [messageId] open a room from a link (the message is
 * highlighted); [onLinkHandled] clears them once the room is opening. [reloadKey] reloads the room
 * list when it changes. [onRoomOpen] tells whether a room fills the tab (the main page hides its
 * bar then); back closes the room, and on the list goes to the mail tab ([onLeave]).
 * [onSessionExpired] runs when the server refuses the session. The main page also hands in
 * [extra] and [hint], which nothing here reads.
 */
@Composable
fun TalkScreen(
    session: AuthSession,
    modifier: Modifier,
    roomToken: String,
    messageId: Long?,
    reloadKey: Int,
    extra: Int,
    hint: String,
    onLinkHandled: () -> Any?,
    onRoomOpen: (Boolean) -> Any?,
    onLeave: () -> Any?,
    onSessionExpired: () -> Any?
) {
    val context = LocalContext.current
    val viewModel: RoomViewModel = viewModel { RoomViewModel(TalkOfflineRepository(context.applicationContext)) }
    val uiState = viewModel.uiState.collectAsState()
    val ui by uiState
    LaunchedEffect(session, reloadKey) { viewModel.refresh(session) }
    // A room link opens through the first commit's link job (SessionActionJob kind 5: the room at the linked message,
    // then the link is handed back).
    LaunchedEffect(roomToken, messageId) {
        @Suppress("UNCHECKED_CAST")
        (app.calendar.SessionActionJob(roomToken, viewModel, session, messageId?.takeIf { it > 0 }, Runnable { onLinkHandled() }, null, 5)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
    val open = ui.selectedRoomToken != null
    LaunchedEffect(open) { onRoomOpen(open) }
    // The view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next sign-in ends at once.
    LaunchedEffect(ui.unauthorized) {
        if (ui.unauthorized) {
            update(viewModel) { it.copy(unauthorized = false) }
            onSessionExpired()
        }
    }
    BackHandler { if (open) closeRoom(viewModel) else onLeave() }
    Column(modifier = modifier.fillMaxSize()) {
        if (ui.offlineCached) {
            Text(
                "Нет связи: показаны сохранённые данные",
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(8.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }
        if (open) RoomScreen(session, viewModel, ui) else RoomList(session, viewModel, uiState)
    }
    filterSheet(ui.showFilterSheet, ui.roomFilter, { viewModel.closeFilterSheet() }, { viewModel.setFilter(it) })
    createRoomDialog(
        ui.showCreateRoom, session, ui.createRoomMode, ui.createRoomName, ui.userSearchQuery, ui.selectedUsers,
        ui.userSearchResults, ui.userSearchLoading, ui.loading,
        { ChatActions(viewModel, session, 6).a() },
        { update(viewModel) { s -> s.copy(createRoomName = it) } },
        RoomActionHandler(viewModel, session, 4),
        { user -> TalkRoomFunctionReference(viewModel, 0)(user) },
        // The first commit's mode switch (ActionDispatcher kind 28: a one-to-one chat starts its user search afresh).
        app.calendar.ActionDispatcher2(1, viewModel, RoomViewModel::class.java, "setCreateRoomMode", "setCreateRoomMode(Lapp/talk/ConversationType;)V", 0, 28),
        { viewModel.closeCreateRoom() },
        currentComposer, 0
    )
}

/** [TalkScreen] for its compiled restart entry (ContentLambda2), which passes one changed word. */
@Suppress("UNCHECKED_CAST")
fun TalkScreen(
    session: AuthSession, modifier: Modifier, roomToken: String, messageId: Long?, reloadKey: Int, extra: Int, hint: String,
    onLinkHandled: () -> Any?, onRoomOpen: (Boolean) -> Any?, onLeave: () -> Any?, onSessionExpired: () -> Any?,
    composer: Composer, changed: Int
) {
    val content: @Composable () -> Unit = {
        TalkScreen(session, modifier, roomToken, messageId, reloadKey, extra, hint, onLinkHandled, onRoomOpen, onLeave, onSessionExpired)
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** The rooms that [ui]'s filter and trimmed search query let through (name or last message, any case). */
fun visibleRooms(ui: TalkUiState): List<TalkRoom> {
    val query = ui.searchQuery.trim()
    return ui.rooms.filter { room ->
        val matchesFilter = when (ui.roomFilter) {
            ConversationFilter.ALL -> true
            ConversationFilter.UNREAD -> room.unreadMessages > 0 || room.unreadMention
            ConversationFilter.FAVORITES -> room.isFavorite
            ConversationFilter.MENTIONS -> room.unreadMention
        }
        matchesFilter && (query.isEmpty() || room.displayName.contains(query, true) || room.lastMessagePreview.contains(query, true))
    }
}

/**
 * The rows of a room's chat: a [DateSeparator] before each day, the [UnreadMarker] before the
 * first message after [lastRead] that [me] did not write, system messages as [SystemLine]s
 * (left out when [collapseSystem]), and runs of one author's messages as [MessageGroup]s.
 */
fun chatItems(messages: List<TalkMessage>, me: String, lastRead: Long, collapseSystem: Boolean): List<ChatItem> {
    val items = ArrayList<ChatItem>()
    var day: String? = null
    var marked = lastRead <= 0
    var run = ArrayList<TalkMessage>()
    fun flush() {
        if (run.isEmpty()) return
        items += MessageGroup(run, run.first().actorId == me, true)
        run = ArrayList()
    }
    for (message in messages.sortedBy { if (it.id > 0) it.id else Long.MAX_VALUE }) {
        val label = dayLabel(message.timestamp * 1000)
        if (label != day) {
            flush()
            items += DateSeparator(label)
            day = label
        }
        if (!marked && message.id > lastRead && message.actorId != me) {
            flush()
            items += UnreadMarker.INSTANCE
            marked = true
        }
        if (message.messageType == "system") {
            if (!collapseSystem) {
                flush()
                items += SystemLine(message.resolvedText())
            }
        } else {
            if (run.isNotEmpty() && run.first().actorId != message.actorId) flush()
            run += message
        }
    }
    flush()
    return items
}

private fun dayLabel(millis: Long): String {
    val today = Calendar.getInstance()
    val then = Calendar.getInstance().apply { timeInMillis = millis }
    fun sameDay(a: Calendar, b: Calendar) = a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    if (sameDay(today, then)) return "Сегодня"
    today.add(Calendar.DAY_OF_YEAR, -1)
    if (sameDay(today, then)) return "Вчера"
    return SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(millis))
}

private fun update(viewModel: RoomViewModel, change: (TalkUiState) -> TalkUiState) {
    while (true) {
        val current = viewModel.state.value
        if (viewModel.state.compareAndSet(current, change(current))) return
    }
}

private fun closeRoom(viewModel: RoomViewModel) {
    viewModel.searchJob?.cancel()
    update(viewModel) {
        it.copy(
            selectedRoomToken = null, messages = emptyList(), replyToMessage = null, highlightMessageId = null,
            showRoomInfo = false, showParticipants = false, messageSearchQuery = "", messageSearchResults = emptyList()
        )
    }
}

/** The room list (the first commit's room list content, app.ui.compose2.ScreenLambda kind 12, over [uiState]) and the last error. */
@Composable
private fun RoomList(session: AuthSession, viewModel: RoomViewModel, uiState: androidx.compose.runtime.State<TalkUiState>) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            app.ui.compose2.ScreenLambda(session, viewModel, uiState, 12)(null, currentComposer, 0)
        }
        uiState.value.error?.let { ErrorLine(viewModel, it) }
    }
}

/**
 * The room list (ScreenLambda's RoomListScreen.content, app.ui7.ChatContentLambda's restart entry): the search
 * field ([onSearchChange]), the filter chip ([onOpenFilter]; with [filterActive], a button that resets it,
 * [onClearFilter]), [rooms] pulled to refresh ([refreshing], [onRefresh]), each row opening its room ([onRoomClick])
 * or, on a long press, leaving ([onLeaveRoom]) or deleting it ([onDeleteRoom]); the button for a new chat ([onCreateRoom]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun ChatFilterBar(
    session: AuthSession, rooms: ArrayList<*>, query: String, filter: ConversationFilter, filterActive: Boolean,
    onSearchChange: dm.c_2, onOpenFilter: dm.a_2, onClearFilter: dm.a_2, onRoomClick: dm.c_2, onCreateRoom: dm.a_2,
    onLeaveRoom: dm.c_2, onDeleteRoom: dm.c_2, refreshing: Boolean, onRefresh: dm.a_2, composer: Composer, changed: Int,
) = runtime.composeWith(composer) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    query,
                    { onSearchChange.invoke(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Поиск чатов") },
                    singleLine = true
                )
                Spacer(Modifier.width(8.dp))
                roomFilterChip(filter, { onOpenFilter.a() }, Modifier)
                if (filterActive) IconButton(onClick = { onClearFilter.a() }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
            // The first commit's list body (RoomListContent case 1: the empty state, or the rooms as rows that open,
            // leave or delete their room) under the pull to refresh.
            androidx.compose.material3.pulltorefresh.PullToRefreshBox(refreshing, { onRefresh.a() }, Modifier.fillMaxSize()) {
                RoomListContent(rooms, session, onRoomClick, onLeaveRoom, onDeleteRoom, query, filter)(this, currentComposer, 0)
            }
        }
        FloatingActionButton(
            onClick = { onCreateRoom.a() },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
        ) { Icon(Icons.Filled.Add, contentDescription = "Новый чат") }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RoomRow(session: AuthSession, room: TalkRoom, onClick: () -> Unit, onLeave: () -> Unit, onDelete: () -> Unit) {
    var menu by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = { menu = true })
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        userAvatar(
            session, room.displayName,
            "${session.serverUrl.trimEnd('/')}/ocs/v2.php/apps/spreed/api/v1/room/${room.token}/avatar",
            Modifier.size(44.dp), room.hasCall
        )
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(
                room.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (room.unreadMessages > 0) FontWeight.Bold else FontWeight.Normal
            )
            Text(
                toPreviewText(room.lastMessagePreview), maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        if (room.unreadMessages > 0) {
            Badge { Text(if (room.unreadMention) "@" + room.unreadMessages else room.unreadMessages.toString()) }
        }
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            DropdownMenuItem(text = { Text("Покинуть") }, onClick = { menu = false; onLeave() })
            DropdownMenuItem(text = { Text("Удалить") }, onClick = { menu = false; onDelete() })
        }
    }
}

@Composable
private fun RoomScreen(session: AuthSession, viewModel: RoomViewModel, ui: TalkUiState) {
    val token = ui.selectedRoomToken ?: return
    val room = ui.selectedRoom ?: TalkRoom(token, token, 0, 0, false, false, false, 0, "", 0, null, null, 0)
    // One's own actor in the room (the room's actorId, parsed as its own); the sign-in name where none is known (a room
    // not listed, or the offline list's empty strings).
    val me = room.actorId?.ifEmpty { null } ?: session.username
    val items = remember(ui.messages, ui.collapseSystemMessages, ui.openRoomLastReadMessageId, me) {
        chatItems(ui.messages, me, ui.openRoomLastReadMessageId, ui.collapseSystemMessages)
    }
    val systemCount = ui.messages.count { it.messageType == "system" }
    val listState = rememberLazyListState()
    val picked = remember { mutableStateOf<Any?>(null) }
    // The draft is the state k1.b_2 case 11 (a picked mention) writes.
    val draft = remember(token) { t2.q_2.A("") as t2.u0_2<Any?> }
    @Suppress("UNCHECKED_CAST")
    var text by (draft as androidx.compose.runtime.MutableState<String>)
    var editing by remember(token) { mutableStateOf<TalkMessage?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val react = MessageSendHandler(viewModel, session, 0)
    // A new last message (not an older page) brings the list to the bottom.
    LaunchedEffect(ui.messages.lastOrNull()?.id) { if (items.isNotEmpty() && ui.highlightMessageId == null) listState.scrollToItem(items.size - 1) }
    val atTop = listState.firstVisibleItemIndex == 0 && items.isNotEmpty() && listState.canScrollForward
    LaunchedEffect(atTop) { if (atTop) RoomActionHandler(viewModel, session, 1)(ui.messages.size) }
    // A voice message: the first tap records (after the microphone is allowed), the second sends it.
    val recorder = remember { VoiceRecorder(context) }
    // The state e3.a_2 kind 3 (the mic button's tap) toggles.
    val recording = remember { t2.q_2.A(false) as t2.u0_2<Any?> }
    val isRecording = recording.value == true
    val startRecording = {
        runCatching { recorder.startRecording() }
            .onSuccess { recording.value = true }
            .onFailure { e -> update(viewModel) { it.copy(error = e.message ?: "Запись недоступна") } }
        Unit
    }
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startRecording() }
    DisposableEffect(recorder) { onDispose { recorder.stopRecording(true) } }
    // A picked file goes to the room with the typed text as its caption (app.calendar.ActionLambda kind 12, which
    // clears the draft it took the caption from).
    @Suppress("UNCHECKED_CAST")
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        app.calendar.ActionLambda(viewModel, context, session, draft as androidx.compose.runtime.MutableState<String>, 12) as (Uri?) -> Unit
    )
    // The call button asks first for the call's permissions the app lacks (e3.a_2 kind 4, the call kept pending);
    // app.calendar.ActionLambda kind 13 starts the pending call when all are granted.
    val callPermissions = remember { arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) }
    val pendingCall = remember { mutableStateOf<TalkNativeCallContext?>(null) }
    @Suppress("UNCHECKED_CAST")
    val callPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        app.calendar.ActionLambda(callPermissions, context, session, pendingCall, 13) as (Map<String, Boolean>) -> Unit
    )
    val currentUi = rememberUpdatedState(ui)
    // New messages arrive by asking again while the room is open.
    LaunchedEffect(token) {
        while (true) {
            delay(5_000)
            viewModel.syncSession(session)
        }
    }
    // "@na" at the end of the text asks the room for matching mentions.
    val mentionQuery = Regex("@(\\S*)$").find(text)?.groupValues?.get(1)
    // The lookup runs on IO as the view model's mentionJob, which a picked mention (k1.b_2 case 11), the next keystroke or leaving the room cancels.
    LaunchedEffect(mentionQuery) {
        if (mentionQuery == null) update(viewModel) { it.copy(mentionCandidates = emptyList()) }
        else viewModel.mentionJob = launch(Dispatchers.IO) { TalkRefreshCoroutine(viewModel, session, token, mentionQuery, 2).run() }
    }
    LaunchedEffect(ui.highlightMessageId, items) {
        runMessageHighlight(ui, items, listState) { update(viewModel) { it.copy(highlightMessageId = null) } }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        RoomHeader(
            room, session, Modifier, { closeRoom(viewModel) },
            { e3.a_2(callPermissions, context, session, callPermission, currentUi, pendingCall, 4).a() },
            { ChatActions(viewModel, session, 3).a() }
        )
        if (ui.loading || ui.uploading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Outside the list, so list indices stay those of the chat rows.
        if (systemCount > 0) {
            systemMessagesToggle(ui.collapseSystemMessages, systemCount, session, {
                update(viewModel) { it.copy(collapseSystemMessages = !it.collapseSystemMessages) }
            }, Modifier)
        }
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                items(items.size) { index ->
                    MessageListItemContent(items, session, ui, { m: TalkMessage, e: String -> react(m, e) }, picked).row(this, index)
                }
            }
            scrollToBottomButton(session, listState.canScrollForward, {
                scope.launch { if (items.isNotEmpty()) listState.animateScrollToItem(items.size - 1) }
            }, Modifier.align(Alignment.BottomEnd).padding(12.dp))
        }
        ui.error?.let { ErrorLine(viewModel, it) }
        val reply = ui.replyToMessage
        if (reply != null || editing != null) {
            Row(
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val target = editing ?: reply!!
                Text(
                    (if (editing != null) "Изменение: " else "Ответ " + target.actorDisplayName + ": ") + toPreviewText(target.resolvedText()),
                    modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
                IconButton(onClick = {
                    if (editing != null) { editing = null; text = "" } else FilterAction(viewModel, 0).a()
                }) { Icon(Icons.Filled.Close, contentDescription = "Отмена") }
            }
        }
        if (mentionQuery != null) {
            ui.mentionCandidates.forEach { mention ->
                Text(
                    "@" + mention.label,
                    modifier = Modifier.fillMaxWidth().clickable { k1.b_2(11, viewModel, draft)(mention) }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(enabled = !ui.uploading, onClick = { picker.launch("*/*") }) {
                Icon(Icons.Filled.AttachFile, contentDescription = "Прикрепить файл")
            }
            OutlinedTextField(text, { text = it }, modifier = Modifier.weight(1f), placeholder = { Text("Сообщение") })
            IconButton(enabled = !ui.uploading, onClick = { e3.a_2(recorder, viewModel, session, context, micPermission, recording, 3).a() }) {
                Icon(if (isRecording) Icons.Filled.Stop else Icons.Filled.Mic, contentDescription = if (isRecording) "Отправить запись" else "Записать голос")
            }
            IconButton(
                enabled = text.isNotBlank(),
                onClick = {
                    val edited = editing
                    if (edited != null) MessageSendHandler(viewModel, session, 1)(edited, text.trim())
                    else RoomActionHandler(viewModel, session, 0)(text.trim())
                    text = ""
                    editing = null
                }
            ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить") }
        }
    }
    val message = picked.value as? TalkMessage
    if (message != null) {
        MessageActionSheet(
            message,
            { viewModel.setReplyTo(it); picked.value = null },
            message.actorId == me && message.id > 0,
            { editing = it; text = it.text; picked.value = null },
            { deleteMessage(viewModel, session, token, it); picked.value = null },
            { picked.value = null },
            { m, e -> react(m, e); picked.value = null }
        )
    }
    if (ui.showRoomInfo) RoomInfoSheet(session, viewModel, ui, room)
}

/**
 * The open room's info sheet: its name and type, favourite and notification level, participants
 * (a group room can add a user found by name), and the search in its messages; a hit opens the
 * room at that message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RoomInfoSheet(session: AuthSession, viewModel: RoomViewModel, ui: TalkUiState, room: TalkRoom) {
    val token = room.token
    var query by remember(token) { mutableStateOf(ui.messageSearchQuery) }
    val roomCall: (suspend () -> Unit) -> Unit = { call ->
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            runCatching { call() }
                .onSuccess { viewModel.refresh(session) }
                .onFailure { e -> update(viewModel) { it.copy(error = e.message, unauthorized = e is SessionExpiredException) } }
        }
    }
    ModalBottomSheet(onDismissRequest = { viewModel.closeRoomInfo(); viewModel.closeParticipants() }) {
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Text(room.displayName, style = MaterialTheme.typography.titleMedium)
                Text("Тип: " + roomTypeLabel(room.type), color = MaterialTheme.colorScheme.onSurfaceVariant)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val setLevel: (Int) -> Unit = { level -> roomCall { session.setNotificationLevel(token, level) } }
                    FilterChip(false, ValueChangedAction(1, setLevel), { Text("Все") })
                    FilterChip(false, ValueChangedAction(2, setLevel), { Text("@") })
                    FilterChip(false, ValueChangedAction(3, setLevel), { Text("Выкл.") })
                    FilterChip(room.isFavorite, { roomCall { session.setFavorite(token, !room.isFavorite) } }, { Text("Избранное") })
                }
                Text("Участники (" + ui.participants.size + ")", style = MaterialTheme.typography.titleSmall)
                if (ui.participantsLoading) CircularProgressIndicator()
            }
            items(ui.participants) { ParticipantItem(session, it, null) }
            if (room.type == 2) item {
                OutlinedTextField(
                    ui.userSearchQuery, { RoomActionHandler(viewModel, session, 4)(it) }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("Добавить участника") }, singleLine = true
                )
                ui.userSearchResults.take(5).forEach { user ->
                    TextButton(onClick = {
                        viewModel.viewModelScope.launch(Dispatchers.IO) { TalkRefreshCoroutine(viewModel, session, token, user.userId, 0).run() }
                    }) { Text("+ " + user.displayName) }
                }
            }
            item {
                Text("Поиск по сообщениям", style = MaterialTheme.typography.titleSmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(query, { query = it }, modifier = Modifier.weight(1f), singleLine = true)
                    TextButton(onClick = { RoomActionHandler(viewModel, session, 3)(query.trim().ifEmpty { null }) }) {
                        Text(if (ui.messageSearchLoading) "Поиск…" else "Найти")
                    }
                }
            }
            items(ui.messageSearchResults) { hit ->
                messageItem(hit, {
                    viewModel.closeRoomInfo()
                    viewModel.closeParticipants()
                    RoomActionHandler(viewModel, session, 2)(hit)
                }, Modifier)
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

/** Uploads the picked file to the room with [caption] (as a reply when one is chosen); the chat then shows it. */
internal fun upload(viewModel: RoomViewModel, session: AuthSession, context: Context, token: String, uri: Uri, caption: String = "") =
    upload(viewModel, session, token, caption) {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Файл недоступен")
        Triple(viewModel.resolveFileName(context, uri, mime), mime, bytes)
    }

/** Uploads the file that [file] reads (name, MIME type, bytes) to the room and shares it there. */
internal fun upload(viewModel: RoomViewModel, session: AuthSession, token: String, caption: String = "", file: () -> Triple<String, String, ByteArray>) {
    val replyTo = viewModel.state.value.replyToMessage?.id
    viewModel.uploadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
        update(viewModel) { it.copy(uploading = true, error = null) }
        runCatching {
            val (name, mime, bytes) = file()
            session.uploadFileAndShare(token, name, mime, bytes, caption, replyTo)
        }.onSuccess {
            update(viewModel) { it.copy(uploading = false, replyToMessage = null) }
            viewModel.syncSession(session)
        }.onFailure { e ->
            update(viewModel) { it.copy(uploading = false, error = e.message, unauthorized = e is SessionExpiredException) }
        }
    }
}

/** The last error; a tap clears it. */
@Composable
private fun ErrorLine(viewModel: RoomViewModel, error: String) {
    Text(
        error,
        color = MaterialTheme.colorScheme.error,
        modifier = Modifier.fillMaxWidth().clickable { update(viewModel) { it.copy(error = null) } }.padding(horizontal = 12.dp, vertical = 4.dp)
    )
}

/** Deletes [message] on the server; it leaves the list when the server has deleted it. */
private fun deleteMessage(viewModel: RoomViewModel, session: AuthSession, token: String, message: TalkMessage) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        runCatching { session.deleteMessage(token, message.id) }
            .onSuccess { update(viewModel) { s -> s.copy(messages = s.messages.filter { it.id != message.id }) } }
            .onFailure { e -> update(viewModel) { it.copy(error = e.message, unauthorized = e is SessionExpiredException) } }
    }
}
