package app.talk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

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
 * The avatar at [url], fetched with the session's credentials; the letter avatar stands in while
 * it loads and when it cannot be fetched. [inCall] adds a call badge.
 */
@Composable
fun userAvatar(
    session: AuthSession,
    name: String,
    url: String?,
    modifier: Modifier = Modifier,
    inCall: Boolean = false
) {
    var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(url) {
        if (url != null) bitmap = withContext(Dispatchers.IO) { fetchAvatar(session, url) }
    }
    Box(modifier = modifier) {
        val image = bitmap
        if (image != null) {
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = name,
                modifier = Modifier.matchParentSize().clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            placeholderAvatar(name, Modifier.matchParentSize())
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

private val avatarPalette = listOf(0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFF42A5F5, 0xFFFFA726, 0xFF8D6E63)

private fun avatarColor(name: String): Color = Color(avatarPalette[Math.floorMod(name.hashCode(), avatarPalette.size)])

private fun statusColor(status: String): Color = when (status) {
    "online" -> Color(0xFF43A047)
    "away" -> Color(0xFFFFB300)
    "dnd" -> Color(0xFFE53935)
    else -> Color(0xFFBDBDBD)
}

/** The image at [url] with the session's Basic credentials; null when it cannot be fetched. */
private fun fetchAvatar(session: AuthSession, url: String): Bitmap? = try {
    val connection = URL(url).openConnection() as HttpURLConnection
    val credentials = Base64.encodeToString("${session.username}:${session.appPassword}".toByteArray(), Base64.NO_WRAP)
    connection.setRequestProperty("Authorization", "Basic $credentials")
    connection.connectTimeout = 15_000
    connection.readTimeout = 15_000
    try {
        if (connection.responseCode == 200) connection.inputStream.use { BitmapFactory.decodeStream(it) } else null
    } finally {
        connection.disconnect()
    }
} catch (e: Exception) {
    null
}
