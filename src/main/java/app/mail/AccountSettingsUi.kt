/*
 * Builds the mail settings dialog in Compose. When enabled, MailSettingsScreen opens a full-screen
 * dialog that shows either the app-wide SettingsPage or, once an account id is selected,
 * AccountDetails for that account. Data comes in as parameters and changes leave through
 * callbacks. The only state held here is UI-local: AccountDetails' edited copy of the account, the
 * new-text-block dialog fields, each folder menu's open flag and the picker's current path. Shared
 * row composables give the cards one look. Two untyped overloads map Function-typed callbacks onto
 * the typed screens, and a file picker browses the session's folders and reports the tapped file.
 */
@file:JvmName("AccountSettingsUi")
package app.mail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ui.AccentColor
import ui.OnAccentColor
import ui.OutlineColor
import ui.SectionBackground
import ui.SettingsButton
import ui.TextPrimary
import ui.TextSecondary
import java.util.regex.Pattern

const val INDEX_NONE: Int = 0
/**
 * Despite its name, this is the fill of the bordered cards below (InfoRow, ActionRow,
 * FolderPicker, ToggleRow, TextFieldRow, CheckboxRow); their outline is drawn with OutlineColor.
 */
val BorderColor = Color(0xFFFDFDFD)
/**
 * Fill for NavigationRow and the file picker's background.
 */
val BackgroundColor = Color(0xFFE8F5E0)

/**
 * Edits act on a local copy of the account, and nothing reaches the caller until Save passes the
 * whole copy to onSave. Every field change replaces the copy through data-class copy(), so the
 * screen recomposes with the new value.
 */
@Composable
fun AccountDetails(
    account: MailAccountSettings?,
    loading: Boolean,
    saving: Boolean,
    folders: ArrayList<MailMailbox>,
    onBack: () -> Unit,
    onSave: (MailAccountSettings) -> Any?,
    onOpenFilters: (() -> Unit)?
) {
    // Starts as null, so the spinner below shows on the first frame even when account is already
    // set. The effect fills it in right after.
    var editedAccount by remember { mutableStateOf<MailAccountSettings?>(null) }
    // Keyed on account, so any new account object from the caller (for example after a save or
    // reload) replaces the local copy and drops unsaved edits.
    LaunchedEffect(account) {
        editedAccount = account
    }

    Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = "Параметры учётной записи",
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // Column is inline, so this return leaves AccountDetails itself, and nothing below it,
        // including the Save button, is composed while loading or before the copy exists.
        if (loading || editedAccount == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AccentColor)
            }
            return
        }

        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The !! calls are backed by the null check above, which has already returned when
            // editedAccount is null.
            InfoRow(label = "Email", value = editedAccount!!.email)
            if (editedAccount!!.name.isNotBlank()) {
                InfoRow(label = "Имя", value = editedAccount!!.name)
            }
            val imapHost = editedAccount!!.imapHost
            // A host row shows only when the host is non-null and non-blank, so an account without
            // SMTP simply has no SMTP card.
            if (!imapHost.isNullOrBlank()) {
                InfoRow(label = "IMAP", value = editedAccount!!.imapHost ?: "")
            }
            val smtpHost = editedAccount!!.smtpHost
            if (!smtpHost.isNullOrBlank()) {
                InfoRow(label = "SMTP", value = editedAccount!!.smtpHost ?: "")
            }
            // The quota is shown as a percent, for example 42 becomes "42%". A null quota hides
            // the row.
            editedAccount!!.quotaPercentage?.let { quota ->
                InfoRow(label = "Квота", value = "$quota%")
            }

            // The filters entry appears only when a handler is given. MailSettingsScreen supplies
            // either the general handler or one bound to the account id.
            if (onOpenFilters != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(SectionBackground)
                        .clickable(onClick = onOpenFilters)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Фильтры",
                        modifier = Modifier.weight(1f),
                        color = TextPrimary,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(text = "›", color = TextSecondary, style = MaterialTheme.typography.titleMedium)
                }
            }

            // The signature field writes each keystroke into the local copy only.
            TextFieldRow(
                label = "Подпись",
                value = editedAccount!!.signature,
                onChange = { editedAccount = editedAccount?.copy(signature = it) }
            )

            // Each picker reads one mailbox id from the copy and writes the chosen folder's id
            // back into that same field. The five pickers share one folder list.
            FolderPicker(
                label = "Черновики",
                folders = folders,
                selectedId = editedAccount!!.draftsMailboxId,
                onSelect = { editedAccount = editedAccount?.copy(draftsMailboxId = it) }
            )
            FolderPicker(
                label = "Отправленные",
                folders = folders,
                selectedId = editedAccount!!.sentMailboxId,
                onSelect = { editedAccount = editedAccount?.copy(sentMailboxId = it) }
            )
            FolderPicker(
                label = "Корзина",
                folders = folders,
                selectedId = editedAccount!!.trashMailboxId,
                onSelect = { editedAccount = editedAccount?.copy(trashMailboxId = it) }
            )
            FolderPicker(
                label = "Архив",
                folders = folders,
                selectedId = editedAccount!!.archiveMailboxId,
                onSelect = { editedAccount = editedAccount?.copy(archiveMailboxId = it) }
            )
            FolderPicker(
                label = "Спам",
                folders = folders,
                selectedId = editedAccount!!.junkMailboxId,
                onSelect = { editedAccount = editedAccount?.copy(junkMailboxId = it) }
            )

            // Each checkbox flips one Boolean in the copy. Nothing is saved until the Save button
            // is pressed.
            CheckboxRow(
                label = "Искать в теле письма",
                checked = editedAccount!!.searchBody,
                onChange = { editedAccount = editedAccount?.copy(searchBody = it) }
            )
            CheckboxRow(
                label = "Приоритетные входящие",
                checked = editedAccount!!.classificationEnabled,
                onChange = { editedAccount = editedAccount?.copy(classificationEnabled = it) }
            )
            CheckboxRow(
                label = "Подпись над цитатой",
                checked = editedAccount!!.signatureAboveQuote,
                onChange = { editedAccount = editedAccount?.copy(signatureAboveQuote = it) }
            )
            CheckboxRow(
                label = "Создавать события из приглашений",
                checked = editedAccount!!.imipCreate,
                onChange = { editedAccount = editedAccount?.copy(imipCreate = it) }
            )
        }

        Spacer(modifier = Modifier.size(12.dp))
        // The button is disabled while saving, so a second tap cannot send a duplicate save. The
        // value onSave returns is ignored. While saving, the label is replaced by a small spinner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(100.dp))
                .background(AccentColor)
                .clickable(enabled = !saving, onClick = { editedAccount?.let(onSave) })
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            if (saving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = OnAccentColor,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "Сохранить",
                    color = OnAccentColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Shows the app-wide settings list. Toggles, trusted-sender removal and text-block creation or
 * deletion go straight to their callbacks with no local copy, so the caller must feed back new
 * settings for the switches to move. Only the new-block dialog keeps state here.
 */
@Composable
fun SettingsPage(
    serverUrl: String,
    accounts: List<MailAccountSettings>,
    settings: MailAppSettings?,
    loading: Boolean,
    saving: Boolean,
    onAccountClick: (MailAccountSettings) -> Unit,
    onShowThreadedChange: (Boolean) -> Unit,
    onHighlightExternalChange: (Boolean) -> Unit,
    onRemoveTrustedSender: (String) -> Unit,
    onCreateTextBlock: (String, String) -> Unit,
    onDeleteTextBlock: (TextBlock) -> Unit,
    onDismiss: () -> Unit
) {
    val currentContext = LocalContext.current
    // Trailing slashes are removed, so "server/" and "server//" both become "server". The trimmed
    // value is shown and opened in the S/MIME row.
    val baseUrl = serverUrl.trimEnd('/')
    // Dialog visibility and its two fields are remembered across recompositions. Dismissing the
    // dialog keeps the typed text, and only Create clears it.
    var showNewBlockDialog by remember { mutableStateOf(false) }
    var newBlockTitle by remember { mutableStateOf("") }
    var newBlockContent by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Параметры эл. почты",
                color = TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.size(16.dp))

        // The spinner replaces the page only on the first load, while no settings exist. A reload
        // with settings already present keeps the old content on screen.
        if (loading && settings == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AccentColor)
            }
            return
        }

        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            SectionTitle(title = "Основные")
            // Opens the system default-apps screen, where the user picks the mail app. This page
            // never learns the result.
            SettingsButton(
                "Установить как почтовое приложение по умолчанию",
                { currentContext.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)) },
                Modifier.fillMaxWidth()
            )
            SettingsSection(title = "Параметры учётной записи") {
                // One row per account. Tapping it hands that account to onAccountClick, and the
                // detail view opens only if the caller then sets a selected id in
                // MailSettingsScreen.
                accounts.forEach { account ->
                    NavigationRow(title = account.email, subtitle = account.name, onClick = { onAccountClick(account) })
                }
            }

            SectionTitle(title = "Внешний вид")
            ToggleRow(
                title = "Показать все сообщения в ветке",
                subtitle = "Если выключено, будет показано только выбранное сообщение",
                checked = settings != null && settings.showThreaded,
                enabled = !saving,
                onChange = onShowThreadedChange
            )

            SectionTitle(title = "Текстовые шаблоны")
            Text(
                text = "Повторно используемые фрагменты текста, которые можно вставлять в письма",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // Example of the fallback below: content "<p>Hi</p>" with no preview becomes " Hi "
            // after tag replacement, then "Hi" after trim.
            settings?.textBlocks.orEmpty().forEach { block ->
                var subtitle = block.preview
                if (subtitle.isBlank()) {
                    // Without a stored preview, show the content with HTML tags stripped
                    subtitle = Pattern.compile("<[^>]+>").matcher(block.content).replaceAll(" ").trim()
                }
                // ActionRow's delete icon calls onDeleteTextBlock at once, with no confirmation
                // step.
                ActionRow(label = block.title, value = subtitle, onClick = { onDeleteTextBlock(block) })
            }
            SettingsButton(
                "Новый текстовый блок",
                { showNewBlockDialog = true },
                Modifier.fillMaxWidth()
            )

            SectionTitle(title = "Конфиденциальность")
            SettingsSection(title = "Всегда показывать изображения из") {
                settings?.trustedSenders.orEmpty().forEach { sender ->
                    ActionRow(label = sender.email, value = null, onClick = { onRemoveTrustedSender(sender.email) })
                }
            }

            SectionTitle(title = "Безопасность")
            ToggleRow(
                title = "Выделять внешние адреса",
                subtitle = "Управляйте внутренними адресами и доменами, чтобы контакты оставались без пометки",
                checked = settings != null && settings.highlightExternalAddresses,
                enabled = !saving,
                onChange = onHighlightExternalChange
            )
            SettingsSection(title = "S/MIME") {
                NavigationRow(
                    title = "S/MIME",
                    subtitle = baseUrl,
                    onClick = { currentContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))) }
                )
            }
        }

        // A small spinner under the list shows while a toggle change is being saved. The switches
        // are disabled at the same time through enabled = !saving.
        if (saving) {
            Spacer(modifier = Modifier.size(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = AccentColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }

    // The dialog is composed outside the main Column, so it shows over the page whenever the flag
    // is set.
    if (showNewBlockDialog) {
        Dialog(onDismissRequest = { showNewBlockDialog = false }) {
            Surface(shape = RoundedCornerShape(12.dp)) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    TextFieldRow(label = "Название", value = newBlockTitle, onChange = { newBlockTitle = it })
                    TextFieldRow(label = "Текст", value = newBlockContent, onChange = { newBlockContent = it })
                    SettingsButton(
                        "Создать",
                        {
                            // Title and content are passed as typed, even when blank. The fields
                            // are reset and the dialog closes right after the callback, whatever
                            // it does.
                            onCreateTextBlock(newBlockTitle, newBlockContent)
                            newBlockTitle = ""
                            newBlockContent = ""
                            showNewBlockDialog = false
                        },
                        Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * A tappable card with a title, an optional subtitle and a trailing chevron. The whole row is the
 * click target.
 */
@Composable
fun NavigationRow(title: String, subtitle: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BackgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
            // A null or blank subtitle adds no second line, so the row keeps a single line of
            // height.
            if (!subtitle.isNullOrBlank()) {
                Text(text = subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
        Text(text = "›", color = TextSecondary)
    }
}

/**
 * A bold heading above its content, with the content's children spaced 8 dp apart in a column of
 * their own.
 */
@Composable
fun SettingsSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = TextPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            content()
        }
    }
}

/**
 * A read-only label/value card. Unlike ActionRow it never truncates the value, so long hosts wrap.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Text(text = label, color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.size(4.dp))
        Text(text = value, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A card with a one-line title, an optional one-line value and a delete icon. Only the icon is
 * clickable, and onClick is the delete action.
 */
@Composable
fun ActionRow(label: String, value: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .padding(start = 14.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            if (!value.isNullOrBlank()) {
                Text(
                    text = value,
                    color = TextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Delete, contentDescription = null)
        }
    }
}

/**
 * A card that opens a drop-down of folders. It shows the name of the folder whose id matches
 * selectedId.
 */
@Composable
fun FolderPicker(label: String, folders: ArrayList<MailMailbox>, selectedId: Int?, onSelect: (Int) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // A null selectedId, or an id not found in folders, leaves no match, so the card reads "Не
    // выбрано".
    val selectedFolder = folders.firstOrNull { it.id == selectedId }
    val displayValue = selectedFolder?.name ?: "Не выбрано"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .clickable(onClick = { expanded = true })
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Text(text = label, color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = displayValue,
            color = TextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // The menu lists every folder, each of which passes its Int id. No entry passes null, so a
        // selection can be changed here but not cleared. Picking calls onSelect first, then closes
        // the menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            folders.forEach { folder ->
                DropdownMenuItem(
                    text = { Text(text = folder.name) },
                    onClick = {
                        onSelect(folder.id)
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        color = TextPrimary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * The entry point, which composes nothing unless enabled. The selected account id chooses the
 * content: null shows SettingsPage, any id shows AccountDetails for accountSettings.
 */
@Composable
fun MailSettingsScreen(
    isEnabled: Boolean,
    serverUrl: String,
    accounts: List<MailAccountSettings>,
    mailboxes: List<MailMailbox>,
    appSettings: MailAppSettings?,
    loading: Boolean,
    saving: Boolean,
    selectedAccountId: Int?,
    accountSettings: MailAccountSettings?,
    accountLoading: Boolean,
    accountSaving: Boolean,
    onLoadAppSettings: () -> Unit,
    onAccountClick: (MailAccountSettings) -> Unit,
    onAccountSettingsBack: () -> Unit,
    onSaveAccountSettings: (MailAccountSettings) -> Unit,
    onShowThreadedChange: (Boolean) -> Unit,
    onHighlightExternalChange: (Boolean) -> Unit,
    onRemoveTrustedSender: (String) -> Unit,
    onCreateTextBlock: (String, String) -> Unit,
    onDeleteTextBlock: (TextBlock) -> Unit,
    onDismiss: () -> Unit,
    onOpenFilters: (() -> Unit)?,
    onOpenAccountFilters: ((Int) -> Unit)?
) {
    if (!isEnabled) {
        return
    }
    // Keyed on both values, so app settings load when the screen is enabled on the list and again
    // each time the selection goes back to null, for example after leaving an account.
    LaunchedEffect(isEnabled, selectedAccountId) {
        if (isEnabled && selectedAccountId == null) {
            onLoadAppSettings()
        }
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            if (selectedAccountId != null) {
                AccountDetails(
                    account = accountSettings,
                    loading = accountLoading,
                    saving = accountSaving,
                    folders = ArrayList(mailboxes),
                    onBack = onAccountSettingsBack,
                    onSave = onSaveAccountSettings,
                    onOpenFilters = onOpenFilters
                        ?: onOpenAccountFilters?.let { open -> { open(selectedAccountId) } }
                )
            } else {
                SettingsPage(
                    serverUrl = serverUrl,
                    accounts = accounts,
                    settings = appSettings,
                    loading = loading,
                    saving = saving,
                    onAccountClick = onAccountClick,
                    onShowThreadedChange = onShowThreadedChange,
                    onHighlightExternalChange = onHighlightExternalChange,
                    onRemoveTrustedSender = onRemoveTrustedSender,
                    onCreateTextBlock = onCreateTextBlock,
                    onDeleteTextBlock = onDeleteTextBlock,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * A switch row with no state of its own: tapping the row sends !checked, and the switch sends its
 * new value. The display changes only when the caller passes a new checked value, and enabled
 * turns off both paths.
 */
@Composable
fun ToggleRow(
    title: String,
    subtitle: String?,
    checked: Boolean,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = { onChange(!checked) })
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.size(4.dp))
                Text(text = subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
        Switch(
            checked = checked,
            onCheckedChange = onChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = AccentColor)
        )
    }
}

@Composable
fun TextFieldRow(label: String, value: String, onChange: (String) -> Unit, minHeight: Float = 80f) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Text(text = label, color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.size(6.dp))
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight.dp),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = TextPrimary)
        )
    }
}

/**
 * Like ToggleRow, both the row tap and the checkbox report the new value through onChange. There
 * is no enabled flag, so this row always takes input.
 */
@Composable
fun CheckboxRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(BorderColor)
            .border(1.dp, OutlineColor, RoundedCornerShape(12.dp))
            .clickable(onClick = { onChange(!checked) })
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onChange,
            colors = CheckboxDefaults.colors(checkedColor = AccentColor)
        )
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** The settings page for compiled callers, which pass their composer and one changed mask. */
@Suppress("UNCHECKED_CAST")
fun SettingsPage(
    serverUrl: String,
    accounts: List<*>,
    settings: MailAppSettings?,
    loading: Boolean,
    saving: Boolean,
    onAccountClick: Function1<Any?, Any?>,
    onShowThreadedChange: Function1<Any?, Any?>,
    onHighlightExternalChange: Function1<Any?, Any?>,
    onRemoveTrustedSender: Function1<Any?, Any?>,
    onCreateTextBlock: Function2<Any?, Any?, Any?>,
    onDeleteTextBlock: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The wrapped lambdas pass each typed value straight through and ignore the untyped results.
    // The account list is cast unchecked to MailAccountSettings, so an element of another type
    // fails only when it is used.
    val body: @Composable () -> Unit = {
        SettingsPage(
            serverUrl, accounts as List<MailAccountSettings>, settings, loading, saving,
            { onAccountClick.invoke(it) }, { onShowThreadedChange.invoke(it) }, { onHighlightExternalChange.invoke(it) },
            { onRemoveTrustedSender.invoke(it) }, { title, content -> onCreateTextBlock.invoke(title, content) },
            { onDeleteTextBlock.invoke(it) }, { onDismiss.invoke() }
        )
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}

/** The mail settings screen for compiled callers, which pass their composer and one changed mask. */
@Suppress("UNCHECKED_CAST")
fun MailSettingsScreen(
    isEnabled: Boolean,
    serverUrl: String,
    accounts: List<*>,
    mailboxes: List<*>,
    appSettings: MailAppSettings?,
    loading: Boolean,
    saving: Boolean,
    selectedAccountId: Int?,
    accountSettings: MailAccountSettings?,
    accountLoading: Boolean,
    accountSaving: Boolean,
    onLoadAppSettings: Function0<Any?>,
    onAccountClick: Function1<Any?, Any?>,
    onAccountSettingsBack: Function0<Any?>,
    onSaveAccountSettings: Function1<Any?, Any?>,
    onShowThreadedChange: Function1<Any?, Any?>,
    onHighlightExternalChange: Function1<Any?, Any?>,
    onRemoveTrustedSender: Function1<Any?, Any?>,
    onCreateTextBlock: Function2<Any?, Any?, Any?>,
    onDeleteTextBlock: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    onOpenFilters: Function0<Any?>?,
    onOpenAccountFilters: Function1<Any?, Any?>?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Same mapping as the SettingsPage overload. The nullable filter handlers stay null when
    // absent, which keeps the fallback in the typed screen working. The account filter callback
    // gets the Int id as its argument.
    val body: @Composable () -> Unit = {
        MailSettingsScreen(
            isEnabled, serverUrl, accounts as List<MailAccountSettings>, mailboxes as List<MailMailbox>, appSettings,
            loading, saving, selectedAccountId, accountSettings, accountLoading, accountSaving,
            { onLoadAppSettings.invoke() }, { onAccountClick.invoke(it) }, { onAccountSettingsBack.invoke() },
            { onSaveAccountSettings.invoke(it) }, { onShowThreadedChange.invoke(it) },
            { onHighlightExternalChange.invoke(it) }, { onRemoveTrustedSender.invoke(it) },
            { title, content -> onCreateTextBlock.invoke(title, content) }, { onDeleteTextBlock.invoke(it) },
            { onDismiss.invoke() }, onOpenFilters?.let { open -> { open.invoke() } },
            onOpenAccountFilters?.let { open -> { id: Int -> open.invoke(id) } }
        )
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}

/** An attachment line: its name opens it; download, share and delete each run their action. */
@Composable
fun attachmentRow(name: String, onOpen: () -> Any?, onDownload: () -> Any?, onShare: () -> Any?, onDelete: () -> Any?) {
    // The name takes all the width left after the buttons and is cut to one line with an ellipsis.
    // The actions keep their natural size, and every callback's result is ignored.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = name, modifier = Modifier.weight(1f).clickable { onOpen() }, overflow = TextOverflow.Ellipsis, maxLines = 1)
        androidx.compose.material3.TextButton(onClick = { onDownload() }) { Text("Скачать") }
        androidx.compose.material3.TextButton(onClick = { onShare() }) { Text("Поделиться") }
        IconButton(onClick = { onDelete() }) { Icon(Icons.Filled.Delete, contentDescription = "Удалить") }
    }
}

/**
 * The mail's cloud file picker (MailFilesPickerActivity's content, through FilesPickerLambda): the
 * account's files, folder by folder; a tapped folder opens, a tapped file goes to onPicked (k0.l
 * hands it back to the compose screen). The close button ends the picker, and so does a back press
 * in the top folder. What the pick is for ([mode]: "attachment" or "share_link") is the compose
 * screen's business.
 */
@Composable
fun FileAttachmentItem(session: app.auth.AuthSession, mode: String, onClose: () -> Any?, onFinish: () -> Any?, onPicked: (Any?) -> Any?) {
    // All browsing state lives here: path is relative to the root, and the empty string means the
    // root.
    val context = androidx.compose.ui.platform.LocalContext.current
    val client = remember { app.files.WebDavClient(context.applicationContext) }
    var path by remember { mutableStateOf("") }
    var files by remember { mutableStateOf<List<app.files.FileItem>>(emptyList()) }
    var error by remember { mutableStateOf<String?>(null) }
    // Reloads whenever path changes. On success the new listing replaces the old one and any error
    // is cleared. On failure the list is emptied and the exception message is shown. The previous
    // listing stays visible until the load ends.
    androidx.compose.runtime.LaunchedEffect(path) {
        runCatching { client.listFolder(session, path) }
            .onSuccess { files = it; error = null }
            .onFailure { files = emptyList(); error = it.message }
    }
    // Back goes up one folder, for example "Docs/Work" becomes "Docs", and "Docs" becomes ""
    // because the missing slash yields the empty default. Back at the root calls onFinish instead.
    androidx.activity.compose.BackHandler { if (path.isEmpty()) onFinish() else path = path.substringBeforeLast('/', "") }
    Column(Modifier.fillMaxSize().background(BackgroundColor)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title is the last path segment, for example "Work" for "Docs/Work". At the root
            // it falls back to "Файлы".
            Text(text = path.substringAfterLast('/').ifEmpty { "Файлы" }, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
        }
        error?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp), color = TextSecondary) }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // Folders get a trailing "/" to mark them. Tapping one sets path to its relativePath
            // with outer slashes trimmed, for example "/Docs/Work/" becomes "Docs/Work", which
            // starts the reload above. Tapping a file passes the FileItem to onPicked.
            files.forEach { file ->
                Text(
                    text = if (file.isDirectory) file.name + "/" else file.name,
                    modifier = Modifier.fillMaxWidth().clickable { if (file.isDirectory) path = file.relativePath.trim('/') else onPicked(file) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
