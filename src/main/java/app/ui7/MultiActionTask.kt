/*
 * Bundles many unrelated zero-argument callbacks behind one dm.a_2 implementation. The four
 * untyped slots hold each callback's captured values, and kind picks the branch that runs when a()
 * is called. The three secondary constructors reorder their parameters into these slots for kinds
 * 20, 13 and 19, so a branch's slot order need not follow a constructor's parameter order.
 * Branches cover account switching, date picking, remote file navigation, card labels, file and
 * folder tasks, moving a work spec to the foreground, mail compose, send and move, chat uploads,
 * sheet state and contact selection. The class itself holds only its constructor values; every
 * branch acts on the objects it was given.
 */
package app.ui7

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.work.impl.foreground.SystemForegroundService

import app.auth.Account

import app.account.RemoteEntry

import app.calendar.DateCallback
import app.calendar.DateSetListener
import app.calendar.TaskProperties

import app.board.BoardViewModel
import app.board.CardModel
import app.board.DeckLabel

import app.background2.b3_2

import support.ListUpdateTask

import java.time.LocalDate
import java.util.UUID

import app.files.FileItem
import app.files.FileTask
import app.files.FilesUiState
import app.files.FilesViewModel

import app.mail.ComposeArgs
import app.mail.FolderFilter
import app.mail.MailAccount
import app.mail.createComposeIntent
import app.mail.MailComposeViewModel
import app.mail.MailDraftState
import app.mail.MailEditor
import app.mail.MailFolder
import app.mail.MailMessage
import app.mail.MailUiState
import app.mail.MailViewModel
import app.mail.MessageAction
import app.mail.MessageMoveAction
import app.mail.targetFolderId

import listing.ListEntry

import app.compose.content.e5_2
import app.compose.content.r7_2
import app.compose.content.s3_2
import app.compose.content.s7_2

import adapter.MailApi

import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser

import app.main.openUrl

import t2.n2

import app.ui.state.ContactsViewModel

// Several small callbacks in one class; `kind` selects which one runs.
class MultiActionTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) :
    dm.a_2 {

    /**
     * Maps (context, onDone, user, url) to first=user, second=context, third=url, fourth=onDone
     * with kind 20, the order branch 20 casts them in.
     */
    constructor(context: Context, onDone: dm.a_2, user: String?, url: String?) :
            this(user, context, url, onDone, 20)

    /**
     * Puts index, text and ocrState in the first three slots and onBack in the fourth, the layout
     * branch 13 reads.
     */
    constructor(onBack: dm.a_2, index: t2.a1_2, text: t2.u0_2<Any?>, ocrState: t2.u0_2<Any?>) :
            this(index, text, ocrState, onBack, 13)

    /**
     * extra is accepted and dropped; only sheet, content, fromState and toState are kept, for
     * branch 19.
     */
    constructor(
        sheet: s3_2,
        content: e5.c_2,
        fromState: i1.t0_2,
        toState: i1.t0_2,
        @Suppress("UNUSED_PARAMETER") extra: i1.t0_2
    ) : this(sheet, content, fromState, toState, 19)

    /**
     * Each branch casts `first` to `fourth` to fixed types, so a kind paired with the wrong
     * arguments fails with ClassCastException. Every branch returns Unit, except kind 7,
     * which returns null, and kind 18, which may return early.
     */
    override fun a(): Any? {
        // Kinds 0 to 20 each have a branch; any other value, negative ones included, runs the
        // contact branch at the end.
        when (kind) {
            0 -> {
                val copyAlertFragment = first as CopyAlertFragment
                val appPref = second as AppPref
                val activity = third as Activity
                val mode = fourth as dm.a_2
                val userManager = copyAlertFragment.userManager
                // Cookies are cleared and the list restarted only when setUserAsActive(...).c()
                // yields true; otherwise nothing happens, and the fourth callback is not called.
                if (userManager.setUserAsActive(appPref.user).c() as Boolean) {
                    val cookieManager = copyAlertFragment.cookieManager
                    cookieManager.getCookieStore().removeAll()
                    val intent = Intent(activity, ConversationsListActivity::class.java)
                    // CLEAR_TOP makes Android finish the activities above an existing
                    // ConversationsListActivity, instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    // The fourth callback runs only after the activity start has been requested.
                    mode.a()
                }
            }
            1 -> {
                val localDate = first as LocalDate
                val function0 = second as dm.c_2
                val taskProperties = third as TaskProperties
                val context = fourth as Context
                // The dialog's listener wraps function0 and taskProperties; this branch itself
                // only shows the dialog, preset to localDate.
                val callback = DateCallback(5, function0, taskProperties)
                val listener = DateSetListener(2, callback)
                val dialog = DatePickerDialog(
                    context,
                    listener,
                    localDate.year,
                    localDate.monthValue - 1,
                    localDate.dayOfMonth
                )
                dialog.show()
            }
            2 -> {
                val adapter = first as RemoteEntry
                val onItemClick = second as dm.c_2
                val prevParentPath = third as String
                val onItemFileClick = fourth as dm.c_2
                if (adapter.isDirectory) {
                    // КЛИК ПО ПАПКЕ:
                    // Если мы были в корне (пустой путь), новый путь = имя папки (Data)
                    // Если были в Data, новый путь = Data/SubFolder
                    val newPath =
                        if (mm.l.e0(prevParentPath)) adapter.name else "$prevParentPath/${adapter.name}"
                    onItemClick.invoke(newPath)
                } else {
                    // КЛИК ПО ФАЙЛУ:
                    onItemFileClick.invoke(adapter)
                }
            }
            3 -> {
                val adapter = first as CardModel
                val card = second as BoardViewModel
                val api = card.boardApi
                val addEvent = third as app.auth.AuthSession
                val label = fourth as DeckLabel
                val boardPopUpMenuList = adapter.labels
                var isLabelAdded = false
                // Labels are matched by id, so another DeckLabel instance with the same id counts
                // as already on the card.
                for (l in boardPopUpMenuList) {
                    if (l.id == label.id) {
                        isLabelAdded = true
                        break
                    }
                }
                // Both directions use base + /cards/<card id>/label/<label id>; for example, card
                // 12 and label 4 give .../cards/12/label/4, and only the verb and body differ.
                if (isLabelAdded) {
                    // метка уже есть на карточке, снимаем её
                    api.requestJson(
                        addEvent,
                        "DELETE",
                        api.buildApiBaseUrl(addEvent) + "/cards/" + adapter.id + "/label/" + label.id,
                        null
                    )
                } else {
                    // метки на карточке нет, добавляем её
                    api.requestJson(
                        addEvent,
                        "POST",
                        api.buildApiBaseUrl(addEvent) + "/cards/" + adapter.id + "/label/" + label.id,
                        vo.c_2()
                    )
                }
            }
            4 -> {
                val start = this.first
                val end = this.second as i1.e0_2
                val path = this.third
                val appPref = this.fourth as i1.d0_2

                // The values are rebuilt only when start or path differs from what end already
                // holds; repeating the same pair changes nothing.
                if (start != end.s || path != end.X) {
                    // The new pair is stored first, so the next call compares against it.
                    end.s = start
                    end.X = path
                    val holder = end.Y
                    end.e0 = i1.b1_2(appPref, holder, start, path, null)
                    end.i0.b.value = true
                    end.f0 = false
                    end.g0 = true
                }
            }
            5 -> {
                val viewModel = this.first as FilesViewModel
                val account = this.second as Account
                val item = this.third as FileItem
                val n = this.fourth as t2.u0_2<Any?>

                // The fourth slot's value is cleared to null before the FileTask is handed on.
                n.value = null
                val scope = androidx.lifecycle.f1_2.i(viewModel)
                // FileTask receives account, item and viewModel and is passed to pm.a0_2.y with
                // the scope taken from viewModel.
                pm.a0_2.y(
                    scope,
                    xm.d_2.Y,
                    null,
                    FileTask(0, account, item, viewModel, null),
                    2
                )
            }
            6 -> {
                val viewModel = this.first as FilesViewModel
                val account = this.second as Account
                val n = this.third as t2.u0_2<Any?>
                val j: n2<*> = this.fourth as t2.u0_2<Any?>

                // The third slot is set to false before the name is checked, so it changes
                // whatever the outcome.
                n.value = false

                val folderName = mm.l.C0(j.value as String).toString()
                // When the check on folderName holds, only uiState changes, with the message
                // "Введите имя папки" among the copy's values; no folder task is created.
                if (mm.l.e0(folderName)) {
                    val f = viewModel.uiState

                    f.k(
                        null,
                        FilesUiState.copyMasked(
                            f.value as FilesUiState,
                            false,
                            null,
                            null,
                            null,
                            "Введите имя папки",
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            134217711
                        )
                    )
                } else {
                    // Otherwise folderName, viewModel and account go into h2.b_2, which is passed
                    // to pm.a0_2.y on the viewModel's scope.
                    val scope = androidx.lifecycle.f1_2.i(viewModel)
                    pm.a0_2.y(
                        scope,
                        xm.d_2.Y,
                        null,
                        h2.b_2(viewModel, account, folderName, null, 3),
                        2
                    )
                }
            }
            7 -> {
                val updater = first as kb.o_2
                val uuid = second as UUID
                val foregroundInfo = third as bb.m_2
                val context = fourth as Context
                val workSpecId = uuid.toString()
                // The spec is looked up by the UUID's string form; a null spec, or one where
                // workSpec.b.a() is true, aborts with IllegalStateException before any foreground
                // work.
                val workSpec = updater.c.e(workSpecId)
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b as androidx.work.impl.Processor
                // All access to the processor's maps and wake lock happens while holding
                // processor.k, so concurrent calls on the same processor cannot interleave here.
                synchronized(processor.k) {
                    bb.w_2.e().f(cb.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    // The wrapper moves from g to f only if g still held it; if not, no wake lock
                    // or service start happens here, but the notify intent below is still sent.
                    val workerWrapper = processor.g.remove(workSpecId) as androidx.work.impl.WorkerWrapper?
                    if (workerWrapper != null) {
                        // The wake lock is created and acquired only when processor.a is null, and
                        // is then kept on the processor so later calls reuse it.
                        if (processor.a == null) {
                            val wakeLock = kb.l.a(processor.b)
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, workerWrapper)
                        val intent = ib.b_2.b(processor.b, bp.e_2.i(workerWrapper.a), foregroundInfo)
                        processor.b.startForegroundService(intent)
                    }
                }
                // The notify intent carries the notification id, service type, notification, spec
                // id and generation as extras, with action ACTION_NOTIFY, addressed to
                // SystemForegroundService.
                val generationalId = bp.e_2.i(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                return null
            }
            8 -> {
                val y0 = first as MailComposeViewModel
                val c = second as Account
                val f2 = third as MailEditor
                val it = fourth as dm.a_2

                val h = y0.state
                val h1 = h.value as MailDraftState
                // Nothing happens while a send is already in progress, so repeated taps cannot
                // send the same draft twice.
                if (!h1.sending) {
                    val text = h1.to

                    val i = MailApi.parseRecipients(text)
                    if (i.isEmpty()) {
                        // Each loop retries until the copy is written over the exact value it was
                        // built from, so concurrent changes to other fields are not overwritten.
                        while (true) {
                            val g3 = h.value
                            val e = (g3 as MailDraftState).copy(error = "Укажите получателя")
                            if (h.compareAndSet(g3, e)) {
                                break
                            }
                        }
                    } else {
                        while (true) {
                            val g3 = h.value
                            // sending becomes true before the send task is created, which makes
                            // the guard above reject later taps.
                            val e = (g3 as MailDraftState).copy(sending = true, error = null, suggestions = emptyList())
                            if (h.compareAndSet(g3, e)) {
                                break
                            }
                        }
                        val scope = androidx.lifecycle.f1_2.i(y0)
                        // The task receives the snapshot h1, taken before sending was set, plus
                        // the parsed recipients and the fourth callback.
                        pm.a0_2.y(
                            scope,
                            null,
                            null,
                            b3_2(f2, h1, y0, c, i, it, null),
                            3
                        )
                    }
                }
            }
            9 -> {
                val n: n2<*> = this.first as t2.u0_2<Any?>
                val getMail = this.second as MailViewModel
                val c = this.third as Account
                val innerScope = this.fourth as dm.c_2
                // найти папку «Входящие» с фильтром ALL

                val foldersWithMessages = n.value as MailUiState
                val folders = foldersWithMessages.folders

                var inbox: MailFolder? = null
                // Takes the first folder with role "inbox" and filter ALL; if none matches, no
                // folder is opened and innerScope is not called.
                for (folder in folders) {
                    if (folder.role == "inbox" && folder.filter == FolderFilter.ALL) {
                        inbox = folder
                        break
                    }
                }
                if (inbox != null) {
                    getMail.openFolder(c, inbox)
                    // innerScope is called with false only after openFolder has been called.
                    innerScope.invoke(false)
                }
            }
            10 -> {
                val context = this.first as Context
                val composeWindow = this.second as d.j_2
                val addEvent = this.third as Account
                val state: n2<*> = this.fourth as t2.u0_2<Any?>
                // The mailbox is the account whose id equals the selected folder's accountId; with
                // no selected folder or no match, ql.k.v0 is applied to the account list instead.
                val mailBox: MailAccount? =
                    (state.value as MailUiState).selectedFolder?.let { selMailBox ->
                        (state.value as MailUiState).accounts.firstOrNull { account ->
                            account.id == selMailBox.accountId
                        }
                    }
                        ?: ql.k.v0((state.value as MailUiState).accounts) as MailAccount?

                if (mailBox != null && mailBox.id > 0 && !mm.l.e0(mailBox.email)) {
                    // The args combine the app account's login and server settings with the chosen
                    // mailbox; the last argument is null when no folder is selected.
                    val intent = createComposeIntent(
                        context,
                        ComposeArgs(
                            addEvent.username,
                            addEvent.appPassword,
                            addEvent.serverUrl,
                            addEvent.trustAllCerts,
                            mailBox.id,
                            mailBox.email,
                            mailBox.name,
                            (state.value as MailUiState).selectedFolder?.mailboxId
                        )
                    )
                    composeWindow.O(intent)
                } else {
                    Toast.makeText(
                        context,
                        "Учётная запись почты не найдена",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            11 -> {
                val viewModel = this.first as MailViewModel
                val account = this.second as Account
                val action = this.third as MailMessage
                val mode = this.fourth as dm.a_2

                // Only the message id, not the whole message, goes into MessageAction.
                val action1 = action.id
                val scope = androidx.lifecycle.f1_2.i(viewModel)
                pm.a0_2.y(
                    scope,
                    xm.d_2.Y,
                    null,
                    MessageAction(viewModel, account, action1, null, 0),
                    2
                )
                // The fourth callback runs once pm.a0_2.y has returned.
                mode.a()
            }
            12 -> {
                val mailboxId = this.first as Int?
                val viewModel = this.second as MailViewModel
                val folder = this.third as Account
                val action = this.fourth as MailMessage

                // Nothing happens when mailboxId is null, when no account in the current ui state
                // has that id, or when that account has no targetFolderId.
                if (mailboxId != null) {
                    val action1 = action.id
                    // Вмещаем uiState, чтобы точно понять учетную запись
                    val accounts = viewModel.uiState.value as MailUiState
                    val mailBox =
                        accounts.accounts.find { it.id == mailboxId }
                    val folderPath = mailBox?.targetFolderId

                    // The move receives the account from the third slot, the message id and the
                    // target folder id.
                    if (folderPath != null) {
                        val scope = androidx.lifecycle.f1_2.i(viewModel)
                        pm.a0_2.y(
                            scope,
                            xm.d_2.Y,
                            null,
                            MessageMoveAction(viewModel, folder, action1, folderPath, null, 0),
                            2
                        )
                    }
                }
            }
            13 -> {
                val action = this.fourth as dm.a_2
                val browseSstate = this.first as t2.a1_2
                val text = this.second as t2.u0_2<Any?>
                val ocrState = this.third as t2.u0_2<Any?>

                // When browseSstate.w() is zero or more, both values are emptied and x(-1) is
                // called; the fourth callback runs only when w() is negative.
                if (browseSstate.w() >= 0) {
                    text.value = ""
                    ocrState.value = ""
                    browseSstate.x(-1)
                } else {
                    action.a()
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val source = this.first as Function2<Any?, Any?, Any?>
                val parent = this.second as ListEntry
                val parentNameInput: n2<*> = this.third as t2.u0_2<Any?>
                val iMovable = this.fourth as t2.u0_2<Any?>
                // The input's current string is read when the callback runs, passed with parent to
                // source, and iMovable is cleared afterwards.
                val onClose = parentNameInput.value as String

                source.invoke(parent, onClose)
                iMovable.value = null
            }
            15 -> {
                val filesListLiveData = this.first as List<*>
                val m1Scope = this.second as pm.y_2
                val onAttachProgress = this.third as t2.u0_2<Any?>
                val field = this.fourth as s1.s_2
                onAttachProgress.value = true
                // No ListUpdateTask is created for an empty list.
                if (!filesListLiveData.isEmpty()) {
                    pm.a0_2.y(
                        m1Scope,
                        null,
                        null,
                        ListUpdateTask(field, filesListLiveData, null),
                        3
                    )
                }
            }
            16 -> {
                val activityChat = this.first as ChatActivity
                val onFilesSelected = this.second as Uri
                val fragment = this.third as String?
                val event = this.fourth as String?
                val onFile = onFilesSelected.toString()

                // uploadFile receives the thread id and the conversation's display name, or ""
                // when there is no current conversation.
                val onPinned = activityChat.threadId()
                val barMessage = activityChat.currentConversation?.displayName ?: ""
                // fragment must be non-null; a null third slot throws NullPointerException before
                // anything is uploaded.
                activityChat.uploadFile(onFile, false, fragment!!, event, onPinned, barMessage)
                // openConversation runs after uploadFile and uses the same event value.
                activityChat.openConversation(event)
            }
            17 -> {
                val sheetState = this.first as r7_2
                val firstAction = this.second as i1.t0_2
                val positiveAction = this.third as i1.t0_2
                val dismissAction = this.fourth as i1.t0_2
                // The three actions are only stored on e, f and c; none of them runs here.
                sheetState.e = firstAction
                sheetState.f = positiveAction
                sheetState.c = dismissAction
            }
            18 -> {
                val settings = this.first as r7_2
                val aperturesArray = this.second as pm.y_2
                val animation = this.third as i1.c_2
                val onDismissRequest = this.fourth as dm.a_2
                // Only an Expanded sheet whose anchors contain PartiallyExpanded takes the early
                // return: two tasks are passed on, and onDismissRequest is not attached.
                if ((settings.d.Y as t2.d1_2).value as s7_2 == s7_2.Expanded) {
                    val anchors = settings.d.e()
                    if (anchors.a.containsKey(s7_2.PartiallyExpanded)) {
                        pm.a0_2.y(aperturesArray, null, null, androidx.lifecycle.b_2(21, animation, null), 3)
                        pm.a0_2.y(aperturesArray, null, null, e5_2(settings, null, 0), 3)
                        return Unit
                    }
                }
                // Every other case passes e5_2 built with 1 and chains F with a ba.v_2 that wraps
                // onDismissRequest.
                pm.a0_2.y(aperturesArray, null, null, e5_2(settings, null, 1), 3)
                    .F(ba.v_2(9, onDismissRequest))
            }
            19 -> {
                val mail = this.first as s3_2
                val mailSend = this.second as e5.c_2
                val fromDB = this.third as i1.t0_2
                val toDB = this.fourth as i1.t0_2
                // The sheet's value is set to mailSend and both actions are stored; the fifth
                // constructor argument never reaches this branch.
                mail.c.value = mailSend
                mail.d = fromDB
                mail.e = toDB
            }
            20 -> {
                val user = this.first as String?
                val context = this.second as Context
                val url = this.third as String?
                val onCreateOptionMenu = this.fourth as dm.a_2
                // The fourth callback is wrapped in a lambda, so openUrl controls whether and when
                // it runs; user "ann" gives the path "/u/ann".
                openUrl(context, { onCreateOptionMenu.a() }, url.toString(), "/u/" + user)
            }
            else -> {
                val attach = this.first as n2<*>
                val filesListLiveData = this.second as ContactsViewModel
                val user = this.third as AutocompleteUser
                val selected = this.fourth as t2.u0_2<Any?>
                // When attach is false, the user's source and id go to m1.g0_2, and both must be
                // non-null or !! throws; when true, the tap toggles selection instead.
                if (!(attach.value as Boolean)) {
                    val source = user.source!!
                    val id = user.id!!
                    pm.a0_2.y(
                        androidx.lifecycle.f1_2.i(filesListLiveData),
                        null,
                        null,
                        m1.g0_2(filesListLiveData, source, id, null, 25),
                        3
                    )
                } else {
                    // selected is flipped first, and its new value picks which update below runs.
                    selected.value = !(selected.value as Boolean)

                    if (selected.value as Boolean) {
                        // ql.k.E0 with this user is applied to both selectedContacts and
                        // addedContacts, and updateSelection then runs once.
                        val selectedContacts = filesListLiveData.selectedContacts
                        @Suppress("UNCHECKED_CAST")
                        selectedContacts.k(
                            null,
                            ql.k.E0(selectedContacts.value as Collection<AutocompleteUser>, user)
                        )
                        val addedContacts = filesListLiveData.addedContacts
                        @Suppress("UNCHECKED_CAST")
                        addedContacts.k(
                            null,
                            ql.k.E0(addedContacts.value as Collection<AutocompleteUser>, user)
                        )
                        filesListLiveData.updateSelection()
                    } else {
                        // When the toggle ends up false, ql.k.C0 with this user is applied to both
                        // lists, followed by one updateSelection.
                        val selectedContacts = filesListLiveData.selectedContacts
                        @Suppress("UNCHECKED_CAST")
                        selectedContacts.k(
                            null,
                            ql.k.C0(selectedContacts.value as Iterable<AutocompleteUser>, user)
                        )
                        val addedContacts = filesListLiveData.addedContacts
                        @Suppress("UNCHECKED_CAST")
                        addedContacts.k(
                            null,
                            ql.k.C0(addedContacts.value as Iterable<AutocompleteUser>, user)
                        )
                        filesListLiveData.updateSelection()
                    }
                }
            }
        }
        // Every branch without its own return ends here, so a() yields Unit for it.
        return Unit
    }

}
