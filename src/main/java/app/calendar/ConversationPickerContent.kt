/*
 * Draws the body of the conversation-picker dialog from a CalendarUiState. It has a header with a
 * close button, then a scrolling area, then two buttons that create a public or a private
 * conversation. The scrolling area shows a loading line, an empty-state line, or one clickable row
 * for each talk room. Every choice leaves through the three callbacks, and the only state kept
 * here is the scroll position. While talkPickerLoading is true, the list shows the loading text
 * and both create buttons are disabled.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.Accent
import app.ui.compose2.DividerColor
import app.ui.compose2.IconBackground
import app.ui.compose2.TextPrimary
import app.ui.compose2.TextSecondary

/** Содержимое диалога выбора существующей беседы или создания новой. */
@Composable
fun ConversationPickerContent(
    state: CalendarUiState,
    onCreateNewConversation: (Boolean) -> Unit,
    onPickExistingConversation: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The card takes 94% of the available width and 90% of the available height, so a little of
    // the space behind it stays visible around the edges.
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .fillMaxHeight(0.9f),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
        color = androidx.compose.ui.graphics.Color.White,
    ) {
        Column(
            Modifier
                .padding(16.dp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Выберите беседу",
                    color = TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The close button only forwards to onDismiss and holds no logic of its own.
                IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            Spacer(Modifier.height(8.dp))
            // weight(1f) gives this list whatever height is left after the header and the bottom
            // section, so the create buttons stay on screen however many rooms there are.
            // verticalScroll makes a long list scroll inside that space. It is a plain Column, so
            // every room row is composed at once.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The branches are checked in order, so loading wins over content. For example, if
                // talkRooms already holds 3 rooms while talkPickerLoading is true, only
                // "Загрузка…" is shown. The empty message appears only once loading is false.
                when {
                    state.talkPickerLoading -> {
                        Text(
                            "Загрузка…",
                            modifier = Modifier.padding(vertical = 12.dp),
                            color = TextSecondary,
                            fontSize = 14.sp,
                        )
                    }

                    state.talkRooms.isEmpty() -> {
                        Text(
                            "Нет доступных бесед",
                            modifier = Modifier.padding(vertical = 12.dp),
                            color = TextSecondary,
                            fontSize = 14.sp,
                        )
                    }

                    else -> {
                        // Each row reports the room's token, not its display name, so the caller
                        // identifies the picked room by token.
                        state.talkRooms.forEach { room ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { onPickExistingConversation(room.token) }
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Box(
                                    Modifier
                                        .size(32.dp)
                                        .clip(CircleShape)
                                        .background(IconBackground),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        Icons.Filled.Link,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = Accent,
                                    )
                                }
                                Spacer(Modifier.width(12.dp))
                                // Long room names are cut to one line with an ellipsis, so every
                                // row keeps the same height.
                                Text(
                                    room.displayName,
                                    color = TextPrimary,
                                    fontSize = 15.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            // A divider follows every row, including the last one.
                            HorizontalDivider(color = DividerColor)
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                "Или создать новую беседу",
                color = TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(8.dp))
            // true asks for a public conversation. Like the private button, it is disabled while
            // the room list is loading.
            ActionButton(
                label = "Создать публичную беседу",
                enabled = !state.talkPickerLoading,
                onClick = { onCreateNewConversation(true) },
            )
            Spacer(Modifier.height(8.dp))
            // false asks for a private conversation.
            ActionButton(
                label = "Создать приватную беседу",
                enabled = !state.talkPickerLoading,
                onClick = { onCreateNewConversation(false) },
            )
        }
    }
}
