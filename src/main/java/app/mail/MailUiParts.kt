package app.mail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.screen.RemoteImage
import app.ui.compose2.Palette as AppColors
import java.text.SimpleDateFormat

/** The list and thread rows of MailUi show MailMessage under these names. */
typealias EmailItem = MailMessage
typealias OutboxMessage = MailOutboxMessage
typealias SearchParams = MailSearchParams

val MailMessage.fromName: String get() = from
val MailMessage.date: Long get() = dateInt
val MailMessageFlags.isRead: Boolean get() = seen
val MailMessageFlags.isStarred: Boolean get() = flagged
val MailOutboxMessage.scheduledAt: Long? get() = sendAt
val MailOutboxMessage.createdAt: Long get() = updatedAt
val MailOutboxMessage.recipients: String get() = toRecipients
val MailTag.name: String get() = displayName
val MailTag.color: String get() = colorHex

/** Fill and text colors of a tag chip. */
data class TagColors(val background: Color, val content: Color)

@Composable
private fun PickerCard(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .clip(RoundedCornerShape(16.dp))
            .background(MailUi.surfaceColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = AppColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Column(
            modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            content()
        }
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text("Закрыть", color = AppColors.accent)
        }
    }
}

@Composable
private fun PickerRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        color = AppColors.textPrimary,
        style = MaterialTheme.typography.bodyMedium
    )
}

/** The label editor (the first commit's LabelEditorContent) over the labels' IMAP names. */
@Composable
fun TagPickerContent(onDismiss: () -> Unit, availableTags: List<String>, selectedTags: List<String>?, onToggle: (String) -> Unit) {
    LabelEditorContent(
        onDismiss,
        availableTags.map { MailTag(0L, it, "", it) },
        selectedTags.orEmpty().map { MailTag(0L, it, "", it) },
    ) { onToggle(it.imapLabel) }
}

@Composable
fun MailboxPickerContent(onDismiss: () -> Unit, mailboxes: List<MailFolder>, onSelect: (MailFolder) -> Unit) {
    PickerCard("Переместить в папку", onDismiss) {
        mailboxes.forEach { folder -> PickerRow(folder.name) { onSelect(folder) } }
    }
}

@Composable
fun OptionPickerContent(onDismiss: () -> Unit, options: List<String>, onSelect: (String) -> Unit) {
    PickerCard("Выберите", onDismiss) {
        options.forEach { option -> PickerRow(option) { onSelect(option) } }
    }
}

@Composable
fun OutboxMenuItems(onRetry: () -> Unit, onDelete: () -> Unit, onClose: () -> Unit) {
    DropdownMenuItem(text = { Text("Отправить снова") }, onClick = { onClose(); onRetry() })
    DropdownMenuItem(text = { Text("Удалить") }, onClick = { onClose(); onDelete() })
}

/**
 * Quick filter chips: the first commit's SearchFilter entries (k1.b_2 kind 4), each checked as
 * app.calendar.ComposableItemContent kind 3 tells; the key passed on is the filter's name.
 */
fun LazyListScope.searchFilterChips(params: SearchParams, onToggle: (String) -> Unit) {
    SearchFilter.entries.forEach { filter ->
        val selected = when (filter) {
            SearchFilter.MENTIONS_ME -> params.mentionsMe
            SearchFilter.HAS_ATTACHMENTS -> params.hasAttachments
            SearchFilter.LAST_7_DAYS -> params.dateStart == MailHtmlUtils.lastSevenDaysStart() && params.dateEnd.isBlank()
        }
        item(filter.name) { MailUi.FilterChip(filter.label, selected) { onToggle(filter.name) } }
    }
}

/**
 * Body of the advanced search dialog: the first commit's SearchFormScreen, which takes the same
 * draft, date format and context, with clear, search and close as its three callbacks.
 */
@Composable
fun SearchFiltersContent(
    onDismiss: () -> Unit,
    draftParams: MutableState<SearchParams>,
    dateFormat: SimpleDateFormat,
    context: Context,
    onClear: () -> Unit,
    onSearch: (SearchParams) -> Unit
) = SearchFormScreen(draftParams, dateFormat, context, onClear, onSearch, onDismiss)

/** The drawer: compose button, priority inbox, outbox, then each account with its folders. */
@Composable
fun MailDrawerContent(
    onDismiss: () -> Unit,
    selectedFolder: MailFolder?,
    serverUrl: String,
    onPriorityInboxClick: () -> Unit,
    onOutboxClick: () -> Unit,
    accounts: List<MailAccount>,
    onComposeClick: () -> Unit,
    onRefreshClick: () -> Unit,
    baseUrl: String,
    folders: List<MailFolder>,
    collapsedAccountIds: Set<String>,
    onToggleAccountCollapsed: (String) -> Unit,
    onFolderClick: (MailFolder) -> Unit
) {
    Row(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .fillMaxHeight()
                .background(MailUi.surfaceColor)
                .verticalScroll(rememberScrollState())
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MailUi.ComposeButton(serverUrl, onComposeClick)
                Box(Modifier.size(32.dp).clickable(onClick = onRefreshClick), contentAlignment = Alignment.Center) {
                    RemoteImage("$baseUrl/themes/torvanex/images/mail/refresh-gray.svg", "Обновить", Modifier.size(16.dp), ContentScale.Fit)
                }
            }
            Spacer(Modifier.height(8.dp))
            MailUi.DrawerItem(serverUrl, "mail/important-gray.svg", "Приоритетные", onPriorityInboxClick, selected = false)
            MailUi.DrawerItem(
                serverUrl, "mail/send-message-gray.svg", "Исходящие", onOutboxClick,
                selected = selectedFolder?.specialRole == "outbox"
            )
            // Without accounts (folders from the mail cache) one placeholder account, id 0 and no header, lists every
            // folder, as the first commit's mail sidebar (app.files.SidebarContent kind 1) does.
            accounts.ifEmpty { listOf(MailAccount(0, "", "", null, null, null, null, null, null)) }.forEach { account ->
                val key = account.id.toString()
                val expanded = key !in collapsedAccountIds || account.id == 0
                if (account.id != 0) MailUi.AccountHeader(
                    account.email,
                    "$baseUrl/themes/torvanex/images/mail/user-gray.svg",
                    "$baseUrl/themes/torvanex/images/mail/nav-chevron-down-gray.svg",
                    expanded
                ) { onToggleAccountCollapsed(key) }
                if (expanded) {
                    folders.filter { it.accountId == account.id || account.id == 0 }.forEach { folder ->
                        MailUi.FolderRow(serverUrl, folder, folder == selectedFolder) { onFolderClick(folder) }
                    }
                }
            }
        }
        Box(
            Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(Color(0x66000000))
                .clickable(onClick = onDismiss)
        )
    }
}

/** Writes a date picked in the search dialog back into the params: kind 4 sets dateEnd, any other kind dateStart. */
class SearchParamsUpdater(
    private val state: androidx.compose.runtime.MutableState<MailSearchParams>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = if (kind == 4) state.value.copy(dateEnd = value) else state.value.copy(dateStart = value)
    }
}

/** A row of the mail list: a year header or a message. */
interface MessageListItem

/** The name MessageItem gives the list-row type. */
typealias ShareItemsCoroutine = MessageListItem

/** One chip of the participant list: the sender's name (or address); the active one is highlighted. */
@Composable
fun ParticipantTag(message: MailMessage, isActive: Boolean, onClick: () -> Unit) {
    MailUi.FilterChip(message.from.ifBlank { message.fromEmail }, isActive, onClick)
}

/** A label in the label editor, drawn as the list's tag chip. */
@Composable
fun LabelChip(tag: MailTag) {
    MailUi.TagChip(tag)
}
