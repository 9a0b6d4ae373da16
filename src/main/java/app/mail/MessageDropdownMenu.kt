/*
 * Builds a message's context menu as a column of MenuItem entries that all carry the same
 * messageId. The favorite and important entries switch icon and label with their flags. The
 * unread, task and event entries appear only under a condition, and every other entry always
 * shows.
 */
package app.mail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.mail.MailUi.MenuItem

// Every item runs onReply together with its own action.
@Composable
fun ColumnScope.MessageDropdownMenu(
    messageId: String,
    onReply: () -> Unit,
    onForward: () -> Unit,
    isFavorite: Boolean,
    onFavorite: () -> Unit,
    isUnread: Boolean,
    onMarkUnread: () -> Unit,
    onDelete: () -> Unit,
    isImportant: Boolean,
    onImportant: () -> Unit,
    onSend: () -> Unit,
    onSpam: () -> Unit,
    onTags: () -> Unit,
    onCreateTask: (() -> Unit)?,
    onCreateEvent: (() -> Unit)?,
    onMove: () -> Unit,
    onSchedule: () -> Unit
) {
    MenuItem(messageId, "reply-icon-black.svg", "Ответить", { onReply(); onForward() })
    // When isFavorite is true, the entry shows a filled green star and the removal label.
    // Otherwise it shows a black star and the marking label.
    val favIcon = if (isFavorite) "star-green-full.svg" else "star-black.svg"
    val favText = if (isFavorite) "Снять отметку избранного" else "Отметить как избранное"
    MenuItem(messageId, favIcon, favText, { onReply(); onFavorite() })
    // The mark-as-unread entry is added only when isUnread is true.
    if (isUnread) {
        MenuItem(messageId, "message-icon-black.svg", "Пометить непрочитанным", { onReply(); onMarkUnread() })
    }
    MenuItem(messageId, "basket-black.svg", "Удалить сообщение", { onReply(); onDelete() })
    val impIcon = if (isImportant) "impotant-icon-green-full.svg" else "impotant-icon-black.svg"
    val impText = if (isImportant) "Снять важность" else "Важное"
    MenuItem(messageId, impIcon, impText, { onReply(); onImportant() })
    MenuItem(messageId, "send-message-black.svg", "Переслать", { onReply(); onSend() })
    MenuItem(messageId, "spam-icon-black.svg", "Пометить как спам", { onReply(); onSpam() })
    MenuItem(messageId, "tags-black.svg", "Изменить метки", { onReply(); onTags() })
    // Passing null for onCreateTask or onCreateEvent leaves that entry out, so callers control
    // these two entries by nullability rather than by a flag.
    if (onCreateTask != null) {
        MenuItem(messageId, "create-task-black.svg", "Создать задачу", { onReply(); onCreateTask() })
    }
    if (onCreateEvent != null) {
        MenuItem(messageId, "calendar-black.svg", "Создать событие", { onReply(); onCreateEvent() })
    }
    MenuItem(messageId, "folder-black.svg", "Переместить сообщение", { onReply(); onMove() })
    MenuItem(messageId, "show-images-clock.svg", "Запланированная отправка", { onReply(); onSchedule() })
}
