package app.mail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import adapter.MailApi
import app.auth.AuthSession
import app.dispatch.ActionCallback
import app.files.FilterEditorAction
import app.launch.IntentLauncher
import app.ui.compose2.Palette as AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The mail tab: the folder drawer, the search bar with its filter chips, the message list (or the
 * outbox) and, once a message is opened, the message with its thread; compose runs over them.
 * [threadId] and [mailboxId] come from a mail link and are handed back through [onLinkHandled]
 * once opened; a change of [reloadCount] loads the folders again. [detailOpen] and [composeOpen]
 * are held by the host, whose back press closes them.
 */
@Composable
fun EditorScreen(
    session: AuthSession,
    modifier: Modifier,
    threadId: Int?,
    mailboxId: Int?,
    reloadCount: Int,
    detailOpen: Boolean,
    onDetailOpenChange: (Boolean) -> Any?,
    composeOpen: Boolean,
    onComposeOpenChange: (Boolean) -> Any?,
    onLinkHandled: () -> Any?,
    onOpenLink: (Any?) -> Any?,
    onSessionExpired: () -> Any?,
) {
    val context = LocalContext.current.applicationContext
    val viewModel: MailViewModel = viewModel { MailViewModel(MailCache(context)) }
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    val serverUrl = session.serverUrl
    var drawerOpen by rememberSaveable { mutableStateOf(false) }
    var searchDialogOpen by remember { mutableStateOf(false) }
    var settingsOpen by rememberSaveable { mutableStateOf(false) }
    var filtersOpen by remember { mutableStateOf(false) }
    var composeLaunch by remember { mutableStateOf<MailComposeLaunch?>(null) }

    LaunchedEffect(session, reloadCount) { viewModel.switchSession(session, reloadCount > 0) }
    // A message closed by the host's back press, "← Назад", a move or a delete goes through the first commit's back
    // step for the open message (FilterEditorAction kind 2): the detail job with its two-second mark-read is cancelled
    // and the message's fields reset. Before the link's effect, so a link's message is not reset as it opens.
    LaunchedEffect(detailOpen) {
        if (!detailOpen && viewModel.state.value.selectedMessageId != null) {
            @Suppress("UNCHECKED_CAST")
            val shut = mutableStateOf<Any?>(false) as t2.u0_2<Any?>
            FilterEditorAction(
                MailBackStackState(false, false, false, false, false, null, false, true),
                shut, shut, shut, shut, viewModel, { _: Boolean -> }, { _: Boolean -> }, 2,
            ).invoke()
        }
    }
    // A mail link's message opens through the first commit's link job (SessionActionJob kind 4: the
    // folders from the mail cache or the server when none are listed, then the link's mailbox, else the
    // open one, then the message); the message pane opens as the link is handed back.
    LaunchedEffect(threadId, mailboxId) {
        val handled = Runnable {
            onDetailOpenChange(true)
            onLinkHandled()
        }
        @Suppress("UNCHECKED_CAST")
        (app.calendar.SessionActionJob(threadId, viewModel, session, mailboxId, handled, null, 4) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The view model outlives the sign-out this starts: the flag is cleared as it is handed on, or the next sign-in ends at once.
    LaunchedEffect(state.unauthorized) {
        if (state.unauthorized) {
            viewModel.state.update { it.copy(unauthorized = false) }
            onSessionExpired()
        }
    }

    val openMessage: (Int) -> Unit = { id ->
        MailViewActions(viewModel, session, 9).invoke(id)
        onDetailOpenChange(true)
    }
    // Reply, reply-all, forward and scheduled reply (ReplyActionAdapter) go through the first commit's
    // ComposeReplyAction, which starts the compose activity; a new message opens the form here.
    val composeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val composeHandler: ActionCallback = ComposeReplyAction(LocalContext.current, session, IntentLauncher(composeLauncher), stateHolder)
    val startCompose: (ComposeMode, MailMessageDetail?) -> Unit = { mode, detail ->
        if (detail == null) {
            composeLaunchFor(session, state)?.let {
                composeLaunch = it
                onComposeOpenChange(true)
            }
        } else {
            ReplyActionAdapter(0, composeHandler).invoke(mode, detail)
        }
    }

    Box(modifier.fillMaxSize()) {
        val detail = state.messageDetail
        val launch = composeLaunch
        if (composeOpen && launch != null) {
            // The form's attachments are held by a compose view model of this launch.
            val composeViewModel = remember(launch) { ComposeViewModel(launch, null) }
            ComposeScreens.ComposeEmail(session, launch, composeViewModel, { onComposeOpenChange(false) }, {
                onComposeOpenChange(false)
                viewModel.reload(session, false)
            }, Modifier.fillMaxSize())
        } else if (detailOpen && detail != null) {
            MessagePane(session, viewModel, state, detail, openMessage, startCompose, composeHandler, onClose = { onDetailOpenChange(false) })
        } else {
            Column(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
                Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    MailUi.SearchBar(
                        serverUrl,
                        state.searchQuery,
                        MailViewActions(viewModel, session, 7),
                        { startCompose(ComposeMode.NEW, null) },
                        { searchDialogOpen = true },
                    )
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { drawerOpen = true }) {
                        Text(state.selectedFolder?.title ?: "Папки", color = AppColors.accent)
                    }
                    TextButton(onClick = { settingsOpen = true }) { Text("Настройки", color = AppColors.accent) }
                }
                MailUi.FilterChipsRow(state.searchParams, { key ->
                    MailViewActions(viewModel, session, 8).invoke(SearchFilter.valueOf(key))
                })
                MessageListPane(session, viewModel, state, openMessage)
            }
        }
        MailUi.MailDrawer(
            serverUrl, drawerOpen && !detailOpen && !composeOpen, state.accounts, state.folders, state.selectedFolder,
            state.collapsedAccountIds.map { it.toString() }.toSet(),
            onDismiss = { drawerOpen = false },
            onComposeClick = {
                drawerOpen = false
                startCompose(ComposeMode.NEW, null)
            },
            onRefreshClick = { MailAction(viewModel, session, 3).invoke() },
            onFolderClick = { folder ->
                drawerOpen = false
                viewModel.openFolder(session, folder)
            },
            onToggleAccountCollapsed = { key ->
                val id = key.toInt()
                val collapsed = state.collapsedAccountIds
                viewModel.state.value = viewModel.state.value.copy(
                    collapsedAccountIds = if (id in collapsed) collapsed - id else collapsed + id,
                )
            },
            onPriorityInboxClick = {
                drawerOpen = false
                state.folders.firstOrNull { it.specialRole == "inbox" && it.filter == MessageFilter.ALL }
                    ?.let { viewModel.openFolder(session, it) }
            },
            onOutboxClick = {
                drawerOpen = false
                viewModel.openFolder(session, MailFolders.OUTBOX, true)
            },
        )
        MailUi.SearchFiltersDialog(
            searchDialogOpen,
            state.searchParams,
            { searchDialogOpen = false },
            { params ->
                searchDialogOpen = false
                MailViewActions(viewModel, session, 6).invoke(params)
            },
            {
                searchDialogOpen = false
                MailAction(viewModel, session, 0).invoke()
            },
        )
        // The first commit's mail settings (AccountSettingsUi.MailSettingsScreen) and their actions: MailViewActions
        // kinds 0 to 2, 13, 15 and 16 (the threaded view), MailDialogActions kind 0 (a new text block); an account's
        // "Фильтры" loads its Sieve rules (MailViewActions kind 3) into the rules dialog below.
        MailSettingsScreen(
            settingsOpen, serverUrl, state.accounts.map { it.listedSettings() }, state.mailboxes, state.appSettings,
            state.appSettingsLoading, state.appSettingsSaving, state.editingAccountId, state.accountSettings,
            state.accountSettingsLoading, state.accountSettingsSaving,
            onLoadAppSettings = {
                viewModel.state.update { it.copy(appSettingsLoading = true) }
                viewModel.viewModelScope.launch(Dispatchers.IO) { LoadFiltersCoroutine(viewModel, session).loadSettings() }
            },
            onAccountClick = { MailViewActions(viewModel, session, 13).invoke(it.id) },
            onAccountSettingsBack = { viewModel.state.update { it.copy(editingAccountId = null) } },
            onSaveAccountSettings = { MailViewActions(viewModel, session, 15).invoke(it) },
            onShowThreadedChange = { MailViewActions(viewModel, session, 16).invoke(it) },
            onHighlightExternalChange = { MailViewActions(viewModel, session, 0).invoke(it) },
            onRemoveTrustedSender = { email ->
                state.appSettings?.trustedSenders?.firstOrNull { it.email == email }?.let { MailViewActions(viewModel, session, 1).invoke(it) }
            },
            onCreateTextBlock = { title, content -> MailDialogActions(viewModel, session, 0).invoke(title, content) },
            onDeleteTextBlock = { MailViewActions(viewModel, session, 2).invoke(it.id) },
            onDismiss = {
                settingsOpen = false
                viewModel.state.update { it.copy(editingAccountId = null) }
            },
            onOpenFilters = null,
            onOpenAccountFilters = { id ->
                MailViewActions(viewModel, session, 3).invoke(id)
                filtersOpen = true
            },
        )
        // The first commit's Sieve rules dialog (FilterDialogKt.FilterRulesDialog): a rule is built as its rule editor
        // builds one (FilterEditorAction kind 3) and added (MailViewActions kind 4) or put in place of the rule at its
        // index (MailDialogActions kind 1); a rule is toggled by MailDialogActions kind 2 and removed by MailViewActions
        // kind 5. Each change saves the account's whole list.
        val saveRule: (Int, MailFilterRule) -> Unit = { index, rule ->
            @Suppress("UNCHECKED_CAST")
            fun field(value: String) = mutableStateOf<Any?>(value) as t2.u0_2<Any?>
            FilterEditorAction(
                MailDialogActions(viewModel, session, 1), MailViewActions(viewModel, session, 4), field(""),
                field(rule.matchHeader), field(rule.matchValue), field(rule.actionType), field(rule.actionValue), t2.a1_2(index),
            ).invoke()
        }
        FilterRulesDialog(
            filtersOpen,
            state.sieveRules.mapIndexed { index, rule -> rule.listedRule(index) },
            ArrayList(state.mailboxes.filter { it.accountId == state.sieveAccountId }.map { it.name }),
            state.sieveLoading,
            state.sieveSaving,
            state.accounts.firstOrNull { it.id == state.sieveAccountId }?.email,
            onDismiss = { filtersOpen = false },
            onAdd = { saveRule(-1, it) },
            onUpdate = saveRule,
            onDelete = { MailViewActions(viewModel, session, 5).invoke(it) },
            onToggle = { index, enabled -> MailDialogActions(viewModel, session, 2).invoke(index, enabled) },
        )
    }
}

/** An account as the settings page lists it (address and name); its full settings load once it is opened. */
private fun MailAccount.listedSettings() = MailAccountSettings(
    id, email, name, "", draftsMailboxId, sentMailboxId, trashMailboxId, archiveMailboxId, junkMailboxId,
    false, false, false, false, null, null, null,
)

/** A Sieve rule as the rules dialog lists it, read as the first commit's rule editor reads one (FilterRuleLoader). */
private fun SieveRule.listedRule(index: Int): MailFilterRule {
    val name = mutableStateOf("")
    val header = mutableStateOf("")
    val value = mutableStateOf("")
    val action = mutableStateOf("")
    val folder = mutableStateOf("")
    FilterRuleLoader(index, this, t2.a1_2(-1), name, header, value, action, folder).invoke()
    return MailFilterRule(header.value, "contains", value.value, action.value, folder.value, script.optBoolean("enable", true))
}

/** The launch of a new message from the open folder's account (the first account without one). Null when no account is loaded. */
internal fun composeLaunchFor(session: AuthSession, state: MailUiState): MailComposeLaunch? {
    val folder = state.selectedFolder
    val account = state.accounts.firstOrNull { it.id == folder?.accountId } ?: state.accounts.firstOrNull()
        ?: return null
    return MailComposeLaunch(
        username = session.username,
        password = session.appPassword,
        serverUrl = session.serverUrl,
        trustAllCerts = session.trustAllCerts,
        accountId = account.id,
        accountEmail = account.email,
        accountName = account.name,
        mailboxId = folder?.mailboxId,
    )
}

/**
 * The folder's list: the first commit's PullToRefreshContent (refreshing, the outbox with its retry
 * and delete, an error or empty folder, or the messages, asking for the next page near their end).
 */
@Composable
private fun MessageListPane(
    session: AuthSession,
    viewModel: MailViewModel,
    state: MailUiState,
    onOpen: (Int) -> Unit,
) {
    val folder = state.selectedFolder
    val content = PullToRefreshContent(
        state.loading || state.isRefreshing,
        folder?.specialRole == "outbox",
        state.outboxMessages,
        object : dm.c_2 { override fun invoke(p1: Any?): Any = MailViewActions(viewModel, session, 10).invoke((p1 as MailOutboxMessage).id) },
        object : dm.c_2 { override fun invoke(p1: Any?): Any = MailViewActions(viewModel, session, 12).invoke((p1 as MailOutboxMessage).id) },
        state.messages,
        state.error,
        object : dm.a_2 { override fun a(): Any = MailViewActions(viewModel, session, 11).invoke(null) },
        state.nextCursor,
        state.loadingMore,
        object : dm.a_2 { override fun a(): Any = MailAction(viewModel, session, 1).invoke() },
        state.messages,
        session,
        object : dm.c_2 { override fun invoke(p1: Any?): Any = onOpen((p1 as MailMessage).id) },
        state.searchQuery,
        state.searchParams,
    )
    @Suppress("UNCHECKED_CAST")
    Box(Modifier.fillMaxSize(), content = content as @Composable BoxScope.() -> Unit)
}

/** The open message: its header with the action menu, the body, and the other messages of its thread. */
@Composable
private fun MessagePane(
    session: AuthSession,
    viewModel: MailViewModel,
    state: MailUiState,
    detail: MailMessageDetail,
    onOpen: (Int) -> Unit,
    onCompose: (ComposeMode, MailMessageDetail?) -> Unit,
    composeHandler: ActionCallback,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val client = remember(session) { MailApi.createHttpClient(session) }
    var tagsOpen by remember { mutableStateOf(false) }
    var moveOpen by remember { mutableStateOf(false) }
    var scheduleOpen by remember { mutableStateOf(false) }
    val flags = detail.flags
    val account = state.accounts.firstOrNull { it.id == state.selectedFolder?.accountId } ?: state.accounts.firstOrNull()
    val launchJob: (suspend kotlinx.coroutines.CoroutineScope.() -> Unit) -> Unit = { block ->
        viewModel.viewModelScope.launch(Dispatchers.IO, block = block)
    }
    // "Create a task" and "create an event" open the first commit's sheets: the task lists or the
    // calendars load (RecipientListLoader 1 or 0), and the sheet saves through SaveDraftCoroutine
    // or SendMessageCoroutine.
    val openCreateSheet: (Boolean) -> Unit = { task ->
        viewModel._state.update { it.copy(createTaskSheetOpen = task, createEventSheetOpen = !task, createTargets = emptyList()) }
        @Suppress("UNCHECKED_CAST")
        launchJob(RecipientListLoader(viewModel, session, if (task) 1 else 0, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    val moveTo: (Int?) -> Unit = { mailboxId ->
        if (mailboxId != null) {
            launchJob { viewModel.attachmentRemovalJob(session, detail.id, mailboxId) }
            onClose()
        }
    }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        TextButton(onClick = onClose) { Text("← Назад", color = AppColors.accent) }
        // The menu's "mark unread" item (the isUnread slot) is offered for a read message, the only one ToggleFlagAction marks.
        MailUi.MessageHeader(
            detail.from.orEmpty(), detail.fromEmail.orEmpty(), detail.subject.orEmpty(), detail.to, detail.cc,
            detail.dateInt, flags.flagged, flags.seen, flags.important, session.serverUrl,
            onReply = { onCompose(ComposeMode.REPLY, detail) },
            onToggleStar = { ToggleFlagAction(viewModel, session, detail, 0).a() },
            onMarkUnread = { ToggleFlagAction(detail, viewModel, session).a() },
            onDelete = {
                val trash = account?.trashMailboxId
                if (trash != null && state.selectedFolder?.mailboxId != trash) {
                    moveTo(trash)
                } else {
                    launchJob { MailComposeCoroutine(0, session, detail.id, viewModel).execute(this) }
                    onClose()
                }
            },
            onToggleImportant = { ToggleFlagAction(viewModel, session, detail, 2).a() },
            onForward = { onCompose(ComposeMode.FORWARD, detail) },
            onMarkSpam = { moveTo(account?.junkMailboxId) },
            onEditTags = { tagsOpen = true },
            onMove = { moveOpen = true },
            onSnooze = { scheduleOpen = true },
            onExtraAction = { openCreateSheet(true) },
            onAdditionalAction = { openCreateSheet(false) },
        )
        if (state.messageLoading) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        ComposeScreens.MessageCard(session, detail, true, client, Modifier.padding(horizontal = 16.dp), false, false) { }
        val threadIndex = state.threadMessages.indexOfFirst { it.id == detail.id }
        MailUi.ThreadSection(
            threadIndex, state.threadMessages, state.threadExpanded,
            { viewModel.state.value = viewModel.state.value.copy(threadExpanded = !state.threadExpanded) },
            { index -> state.threadMessages.getOrNull(index)?.let { onOpen(it.id) } },
            Modifier.padding(16.dp),
        )
        detail.attachments.forEach { attachment ->
            Text(
                attachment.fileName,
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.downloadAttachment(session, detail.id, attachment, AttachmentSaver(attachment, context, 0))
                }.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.accent,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    val labels = state.messages.flatMap { it.tags }.map { it.imapLabel }.distinct()
    MailUi.TagPickerDialog(tagsOpen, labels, detail.tags.map { it.imapLabel }, { tagsOpen = false }) { label ->
        val tag = (state.messages.flatMap { it.tags } + detail.tags).first { it.imapLabel == label }
        launchJob { TrustedSenderUpdate(viewModel, session, detail.id, tag, detail.tags.none { it.imapLabel == label }).invoke(this) }
    }
    // Scheduled reply: a send time other than now opens the reply with it.
    val presets = remember(scheduleOpen) { ScheduleOptions.buildPresets().filter { it.preset != SendPreset.NOW } }
    MailUi.OptionPickerDialog(scheduleOpen, presets.map { it.title }, { scheduleOpen = false }) { title ->
        scheduleOpen = false
        ReplyActionAdapter(1, composeHandler).invoke(detail, presets.first { it.title == title })
    }
    // The sheets start from the message's subject and plain text.
    @Suppress("UNCHECKED_CAST")
    ComposeScreens.CreateTaskDialog(
        state.createTaskSheetOpen, state.createTargets, detail.subject.orEmpty(), detail.bodyPlain.orEmpty(), state.creatingFromMessage,
        object : callbacks.Action { override fun run(): Any = viewModel.dismissCreateSheets() },
        object : callbacks.ActionCallback {
            override fun invoke(href: Any?, summary: Any?, due: Any?, notes: Any?): Any {
                launchJob(SaveDraftCoroutine(session, href as String, summary as String, due as java.time.LocalDate?, notes as String, viewModel, null)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
        },
        currentComposer, 0,
    )
    @Suppress("UNCHECKED_CAST")
    ComposeScreens.CreateEventDialog(
        state.createEventSheetOpen, state.createTargets, detail.subject.orEmpty(), detail.bodyPlain.orEmpty(), state.creatingFromMessage,
        object : dm.a_2 { override fun a(): Any = viewModel.dismissCreateSheets() },
        object : dm.h_2 {
            override fun invoke(title: Any?, date: Any?, start: Any?, end: Any?, allDay: Any?, notes: Any?, href: Any?): Any {
                launchJob(SendMessageCoroutine(session, title as String, date as java.time.LocalDate, start as String, end as String, allDay as Boolean, notes as String, href as String, viewModel, null)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
        },
        currentComposer, 0,
    )
    MailUi.MailboxPickerDialog(
        moveOpen,
        state.folders.filter { it.filter == MessageFilter.ALL && it.accountId == account?.id },
        { moveOpen = false },
    ) { folder ->
        moveOpen = false
        moveTo(folder.mailboxId)
    }
}
