package app.talk

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthSession
import app.compose.screen.RemoteImage

/** The reactions offered for a message, in the order the picker shows them. */
@JvmField
val reactionEmojis: List<String> = listOf("👍", "❤️", "😂", "😮", "😢", "🎉", "👎", "🙏")

/** The label of a room type (1 one-to-one, 2 group, 3 public, 4 changelog, 5 former one-to-one, 6 notes). */
fun roomTypeLabel(type: Int): String = when (type) {
    1 -> "Личный чат"
    2 -> "Групповой чат"
    3 -> "Публичный чат"
    4 -> "Журнал изменений"
    5 -> "Бывший личный чат"
    6 -> "Заметки для себя"
    else -> "Чат"
}

/** A round avatar showing the first letter of [name] ("?" when it is blank). */
@Composable
fun placeholderAvatar(name: String, modifier: Modifier) {
    val initial = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?"
    Box(
        modifier = modifier.clip(CircleShape).background(avatarColor(name)),
        contentAlignment = Alignment.Center
    ) {
        Text(initial, color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The avatar at [url], loaded by the app's image loader (which signs server requests); the letter
 * avatar shows until it arrives and when it cannot be loaded. [inCall] adds a call badge.
 */
@Composable
fun userAvatar(
    session: AuthSession,
    name: String,
    url: String?,
    modifier: Modifier = Modifier,
    inCall: Boolean = false
) {
    Box(modifier = modifier) {
        placeholderAvatar(name, Modifier.matchParentSize())
        if (url != null) {
            RemoteImage(url, name, Modifier.matchParentSize().clip(CircleShape), ContentScale.Crop)
        }
        if (inCall) {
            Icon(
                Icons.Filled.Call,
                contentDescription = "В звонке",
                tint = Color.White,
                modifier = Modifier.align(Alignment.BottomEnd).size(14.dp).clip(CircleShape)
                    .background(Color(0xFF2E7D32)).padding(2.dp)
            )
        }
    }
}

/** The line above the first unread message. */
@Composable
fun unreadDivider(modifier: Modifier?) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
        Text(
            "Непрочитанные сообщения",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
    }
}

/** The day heading between the messages of two days, e.g. "Сегодня". */
@Composable
fun sectionTitle(label: String, modifier: Modifier?) {
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            label,
            modifier = Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** The button that scrolls the chat to its newest message; shown only while [visible]. */
@Composable
fun scrollToBottomButton(session: AuthSession, visible: Boolean, onClick: () -> Any?, modifier: Modifier) {
    if (!visible) return
    SmallFloatingActionButton(onClick = { onClick() }, modifier = modifier) {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "К последним сообщениям")
    }
}

/** One participant of a room: avatar, name, role and status. */
@Composable
fun ParticipantItem(session: AuthSession, participant: TalkParticipant, onClick: (() -> Any?)?) {
    val rowModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Row(
        modifier = rowModifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val url = if (participant.actorType == "users") session.getAvatarUrl(participant.actorId) else null
        userAvatar(session, participant.displayName, url, Modifier.size(36.dp), participant.inCall != 0)
        Column(modifier = Modifier.weight(1f)) {
            Text(participant.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val role = when (participant.participantType) {
                1 -> "Владелец"
                2, 6 -> "Модератор"
                4 -> "Гость"
                else -> null
            }
            val details = listOfNotNull(role, participant.statusMessage?.takeIf { it.isNotBlank() })
            if (details.isNotEmpty()) {
                Text(
                    details.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(statusColor(participant.status)))
    }
}

/** The participants of the open room in a bottom sheet (the first commit's sheet body, SheetLambda mode 0); a spinner while [loading]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun participantsSheet(
    visible: Boolean,
    session: AuthSession,
    participants: List<TalkParticipant>,
    loading: Boolean,
    onDismiss: () -> Any?
) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = { onDismiss() }) {
        SheetLambda(participants, loading, session, 0)(this, currentComposer, 0)
    }
}

/**
 * The new-chat sheet ([NewChatSheet]) while [visible]: one-to-one or group [mode], group name,
 * user search ([query], [results], [searching]) and the picked [members]; [busy] while the room
 * is being created. Its fifteen inputs take two changed words in compiled form, but its callers
 * pass one, so it takes the Composer itself and composes its body with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun createRoomDialog(
    visible: Boolean,
    session: AuthSession,
    mode: ConversationType,
    groupName: String,
    query: String,
    members: List<*>,
    results: List<*>,
    searching: Boolean,
    busy: Boolean,
    onCreate: () -> Any?,
    onGroupNameChange: (String) -> Any?,
    onQueryChange: (String) -> Any?,
    onMemberToggle: (TalkUserCandidate) -> Any?,
    onModeChange: (ConversationType) -> Any?,
    onDismiss: () -> Any?,
    composer: Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = {
        if (visible) {
            ModalBottomSheet(onDismissRequest = { onDismiss() }) {
                NewChatSheet(
                    mode,
                    groupName,
                    { onGroupNameChange(it) },
                    query,
                    { onQueryChange(it) },
                    members as List<TalkUserCandidate>,
                    searching,
                    results as List<TalkUserCandidate>,
                    { onMemberToggle(it) },
                    session,
                    { onCreate() },
                    busy,
                    { onModeChange(it) }
                )
            }
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * The switch between showing and folding a run of [count] system messages ([collapsed] when
 * folded); [onToggle] flips it.
 */
@Composable
fun systemMessagesToggle(collapsed: Boolean, count: Int, session: AuthSession, onToggle: () -> Any?, modifier: Modifier) {
    Text(
        if (collapsed) "Показать системные сообщения ($count)" else "Скрыть системные сообщения",
        modifier = modifier.clickable { onToggle() }.padding(vertical = 4.dp, horizontal = 12.dp),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
}

/** The reaction picker: a row of [reactionEmojis]; picking one calls [onPick] and closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun emojiPicker(visible: Boolean, onDismiss: () -> Any?, onPick: (String) -> Any?, modifier: Modifier) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            reactionEmojis.forEach { emoji ->
                Text(
                    emoji,
                    fontSize = 28.sp,
                    modifier = Modifier.clickable {
                        onPick(emoji)
                        onDismiss()
                    }.padding(4.dp)
                )
            }
        }
    }
}

/** The top bar of an open room: back, avatar, name and type, call and info. */
@Composable
fun RoomHeader(
    room: TalkRoom,
    session: AuthSession,
    modifier: Modifier,
    onBack: () -> Any?,
    onCall: () -> Any?,
    onInfo: () -> Any?
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "Назад") }
        val avatarUrl = "${session.serverUrl.trimEnd('/')}/ocs/v2.php/apps/spreed/api/v1/room/${room.token}/avatar"
        userAvatar(session, room.displayName, avatarUrl, Modifier.size(36.dp), room.hasCall)
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(room.displayName, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(roomTypeLabel(room.type), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        IconButton(onClick = { onCall() }) { Icon(Icons.Filled.Call, contentDescription = "Звонок") }
        IconButton(onClick = { onInfo() }) { Icon(Icons.Filled.Info, contentDescription = "О чате") }
    }
}

/** The bar chip showing the room filter in use; a click opens the filter sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun roomFilterChip(filter: ConversationFilter, onClick: () -> Any?, modifier: Modifier) {
    FilterChip(
        selected = filter != ConversationFilter.ALL,
        onClick = { onClick() },
        label = { Text(filter.label) },
        modifier = modifier,
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
    )
}

/** The room filters (all, unread, favourites, mentions) in a bottom sheet; [filter] is ticked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun filterSheet(visible: Boolean, filter: ConversationFilter, onDismiss: () -> Any?, onSelect: (ConversationFilter) -> Any?) {
    if (!visible) return
    ModalBottomSheet(onDismissRequest = { onDismiss() }) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            Text("Фильтр чатов", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
            ConversationFilter.values().forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(option.label, modifier = Modifier.weight(1f))
                    if (option == filter) Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/**
 * The body of one message: its text with parameters filled in, and its attachment (an image
 * fetched with the session's credentials, or the file name).
 */
@Composable
fun messageContent(session: AuthSession, message: TalkMessage) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val link = message.attachmentLink
        if (message.isImageAttachment && link != null) {
            val fileId = message.attachmentFileId
            val preview = if (fileId != null) {
                "${session.serverUrl.trimEnd('/')}/index.php/core/preview?fileId=$fileId&x=480&y=480&a=1"
            } else link
            RemoteImage(
                preview,
                message.attachmentFileName,
                Modifier.heightIn(max = 240.dp).clip(RoundedCornerShape(8.dp)),
                ContentScale.Fit
            )
        } else if (message.attachmentFileName != null) {
            Text("📎 " + message.attachmentFileName, fontWeight = FontWeight.Medium)
        }
        val text = message.resolvedText().trim()
        // A shared file's text is just its placeholder, which the file row already shows.
        if (text.isNotEmpty() && !(message.attachmentFileName != null && text == message.attachmentFileName)) {
            Text(text)
        }
    }
}

/**
 * Messages of one author in a row: the author above them unless [MessageGroup.outgoing], each
 * message in a bubble (own ones on the right) with its time, send state and reactions. A long
 * press hands the message to [onAction]; tapping a reaction hands (message, emoji) to [onReact].
 * The message with id [highlightId] is highlighted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageGroupItem(
    session: AuthSession,
    group: MessageGroup,
    modifier: Modifier?,
    highlightId: Long?,
    onAction: (Any?) -> Any?,
    onReact: Function2<*, *, *>
) {
    val first = group.messages.firstOrNull() ?: return
    val alignment = if (group.outgoing) Alignment.End else Alignment.Start
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = if (group.outgoing) Arrangement.End else Arrangement.Start
    ) {
        if (!group.outgoing) {
            userAvatar(session, first.actorDisplayName, session.getAvatarUrl(first.actorId), Modifier.size(32.dp))
            Spacer(Modifier.width(8.dp))
        }
        Column(horizontalAlignment = alignment, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            if (group.showAuthor && !group.outgoing) {
                Text(first.actorDisplayName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            }
            for (message in group.messages) {
                val background = when {
                    message.id == highlightId -> MaterialTheme.colorScheme.tertiaryContainer
                    group.outgoing -> MaterialTheme.colorScheme.primaryContainer
                    else -> MaterialTheme.colorScheme.surfaceVariant
                }
                Column(
                    modifier = Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(12.dp)).background(background)
                        .combinedClickable(onClick = {}, onLongClick = { onAction(message) })
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    messageContent(session, message)
                    val state = when (message.status) {
                        MessageStatus.SENDING -> " · отправка…"
                        MessageStatus.FAILED -> " · не отправлено"
                        else -> ""
                    }
                    Text(
                        messageTime.format(Date(message.timestamp * 1000)) + state,
                        style = MaterialTheme.typography.labelSmall,
                        color = if (message.status == MessageStatus.FAILED) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.align(Alignment.End)
                    )
                }
                if (message.reactions.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        message.reactions.forEach { (emoji, count) ->
                            Text(
                                "$emoji $count",
                                fontSize = 12.sp,
                                modifier = Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant)
                                    .clickable {
                                        @Suppress("UNCHECKED_CAST")
                                        (onReact as (Any?, Any?) -> Any?)(message, emoji)
                                    }
                                    .padding(horizontal = 8.dp, vertical = 2.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

private val messageTime = SimpleDateFormat("HH:mm", Locale.getDefault())

private val avatarPalette = listOf(0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFF42A5F5, 0xFFFFA726, 0xFF8D6E63)

private fun avatarColor(name: String): Color = Color(avatarPalette[Math.floorMod(name.hashCode(), avatarPalette.size)])

private fun statusColor(status: String): Color = when (status) {
    "online" -> Color(0xFF43A047)
    "away" -> Color(0xFFFFB300)
    "dnd" -> Color(0xFFE53935)
    else -> Color(0xFFBDBDBD)
}
