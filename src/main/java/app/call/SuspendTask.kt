/*
 * Holds one suspend function object whose job is picked by the integer kind, with up to three
 * captured values that each branch casts to the types it needs. invoke hands its argument to run,
 * which dispatches on kind; a cast that does not match the kind fails with ClassCastException. The
 * branches show call messages, register for push, load rooms, act on pending file and mail UI
 * state, write mail caches, make HTTP calls, refresh a catalog and launch pointer handlers. Kinds
 * 6 and 10 return a value read from the response, and the default kind returns the Job of its
 * second launch.
 */
package app.call

import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Patterns
import android.webkit.WebView
import android.widget.Toast

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.o1_2
import androidx.lifecycle.viewModelScope

import h4.s1_2
import v6.f

import java.io.File

import account.Account
import account.StartupPrefs
import catalog.CatalogCache
import catalog.CatalogViewModel
import chatmodel.ChatMessage
import common.PushRegistration
import common.RoomObserver
import conversations.ConversationsPresenter
import app.core2.ChatRoute
import app.files.ExternalItem
import files.FilesUiState
import app.files.FilesViewModel
import app.files.ImageItem
import app.files.OfficeEditorLaunch
import app.files.OfficeWarmup
import app.files.BrowserScreens
import files.RemoteDocument
import home.Section
import app.mail.ComposeViewModel
import app.mail.MailBootstrap
import app.mail.MailCache
import app.mail.MailComposeUiState
import app.mail.MailMessageDetail
import ocs.OcsJson
import app.account.ClientProvider
import remote.NotificationItem
import app.account.SessionExpiredException as UnauthorizedException
import scheduled.LinkPreviewTask
import scheduled.ScheduledMessagesViewModel
import users.User

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.compose.content.ca_2

import ru.pelrotra.talk.activities.CallActivity
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.json.chat.ChatUtils
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService
import ru.torvanex.pelrotra.feature.files.ImageViewerActivity
import ru.torvanex.pelrotra.mobile.F7MobileApp

/**
 * Captured values for every kind; first is a var because kinds 14, 17 and the default kind
 * overwrite it with the received argument before use.
 */
internal class SuspendTask(
    val kind: Int,
    var first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend (Any?) -> Any? {
    /** For callers that pass the kind last (k1.b_2 case 22, ChatStateHandler: kind 15). */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, third)

    /** For the kinds whose receiver becomes [first] (ContextMenuPointerHandler: kind 22). */
    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, second, third)

    /**
     * The lambda's single argument goes straight to run, so the same instance can be launched as a
     * block or called directly.
     */
    override suspend fun invoke(p1: Any?): Any? = run(p1)

    // For kinds 14, 17 and the default one, the receiver passed in replaces [first].
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? = when (kind) {
        // The participant is matched by id against second; when no participant matches, or the
        // match has no name, nothing is shown and third is never read.
        0 -> { val a = first as CallActivity; val name = a.callViewModel().participants.value.find { it.id == second as String? }?.name; if (name != null) { a.showParticipantMessage(third as String, name) }; Unit }
        // Only the result of register is logged; any exception it throws propagates out of run.
        1 -> { Log.i("F7Push", "push register result: ${PushRegistration.register(first as F7FirebaseMessagingService, second as Account, third as String)}"); Unit }
        // Results go to a RoomObserver built with the same user, presenter and token.
        2 -> { val presenter = first as ConversationsPresenter; val user = second as User; val token = third as String; presenter.repository.loadRoom(user, token).l(ml.f_2.b).h(vk.b_2.a()).j(RoomObserver(9, user, presenter, token)); Unit }
        // Acts only when the files state holds a pending editor launch; onEditorHandled runs after
        // the callback, so a throwing callback leaves the launch pending.
        3 -> { val editor = (third as t2.u0_2<FilesUiState>).value.editorLaunch; if (editor != null) { (first as (OfficeEditorLaunch) -> Unit)(editor); val viewModel = second as FilesViewModel; viewModel.onEditorHandled() }; Unit }
        4 -> {
            val viewModel = second as FilesViewModel
            val context = first as Context
            // Only ImageItem and ExternalItem are handled; any other action type stays pending
            // because onOpenHandled is not called for it.
            val action = (third as t2.u0_2<FilesUiState>).value.openAction
            if (action != null) {
                when (action) {
                    is ImageItem -> {
                        val intent = Intent(context, ImageViewerActivity::class.java)
                        intent.putExtra("path", action.path)
                        intent.putExtra("title", action.title)
                        context.startActivity(intent)
                        viewModel.onOpenHandled()
                    }
                    is ExternalItem -> {
                        // External files go through BrowserScreens with their recorded MIME type
                        // rather than through an in-app screen.
                        BrowserScreens.openFile(context, File(action.path), action.mimeType)
                        viewModel.onOpenHandled()
                    }
                }
            }
            Unit
        }
        5 -> {
            // prepare runs on every invocation; only the WebView creation below is limited to once
            // per process.
            OfficeWarmup.prepare(first as Account)
            val context = second as Context
            // Creates one WebView per process so later editor screens start faster.
            if (!OfficeWarmup.webViewWarmed) {
                OfficeWarmup.webViewWarmed = true
                // The flag is set before the attempt and failures are swallowed, so a failed
                // warm-up is never retried.
                runCatching { WebView(context.applicationContext).destroy() }
            }
            val viewModel = third as FilesViewModel
            // Reloads the path already held in state and then the storage stats, both for the
            // account in first.
            viewModel.loadPath(first as Account, viewModel.state.value.currentPath)
            viewModel.loadStorageStats(first as Account)
            Unit
        }
        6 -> {
            val account = second as Account
            val relativePath = (third as RemoteDocument).relativePath
            val builder = o1_2(4)
            // When davUserId is null the login username is used in the download path instead.
            val userId = account.davUserId ?: account.username
            builder.l0(ChatRoute.buildDownloadUrl(account.serverUrl, userId, relativePath))
            builder.U("Accept", "*/*")
            builder.M()
            val request = builder.v()
            // The response is closed by use; a failed status or missing body throws with the HTTP
            // code, otherwise the body read here becomes run's return value.
            ClientProvider.getOrCreateClient(account.username, account.appPassword, account.trustAllCerts).c(request).f().use { response ->
                val body = response.g0
                if (!response.d() || body == null) { throw IllegalStateException("Не удалось загрузить файл (HTTP ${response.Z})") }
                body.m()
            }
        }
        // Writes bootstrap.json with every account, every folder, the selected folder and a
        // syncedAt timestamp in milliseconds; null mailbox ids are written as vo.c_2.c rather than
        // left out.
        7 -> { (first as MailCache).writeJson(second as Account, "bootstrap.json", vo.c_2().also { obj -> obj.r(vo.a_2().also { arr -> for (it in (third as MailBootstrap).accounts) { arr.put(vo.c_2().also { item -> item.r(it.id, "id"); item.r(it.email, "email"); item.r(it.name, "name"); item.r(it.draftsMailboxId ?: vo.c_2.c, "draftsMailboxId"); item.r(it.sentMailboxId ?: vo.c_2.c, "sentMailboxId"); item.r(it.trashMailboxId ?: vo.c_2.c, "trashMailboxId"); item.r(it.archiveMailboxId ?: vo.c_2.c, "archiveMailboxId"); item.r(it.junkMailboxId ?: vo.c_2.c, "junkMailboxId") }) } }, "accounts"); obj.r(vo.a_2().also { arr -> for (it in (third as MailBootstrap).folders) { arr.put(MailCache.folderJson(it)) } }, "folders"); obj.r((third as MailBootstrap).selectedFolder?.let { MailCache.folderJson(it) }, "selectedFolder"); obj.r(System.currentTimeMillis(), "syncedAt") }); Unit }
        // The file name carries the message id, so id 42 is written to message-42.json and a later
        // write for the same id replaces it.
        8 -> { (first as MailCache).writeJson(second as Account, "message-${(third as MailMessageDetail).id}.json", vo.c_2().also { obj -> obj.r((third as MailMessageDetail).id, "id"); obj.r((third as MailMessageDetail).subject, "subject"); obj.r((third as MailMessageDetail).from, "from"); obj.r((third as MailMessageDetail).fromEmail, "fromEmail"); obj.r((third as MailMessageDetail).to, "to"); obj.r((third as MailMessageDetail).cc, "cc"); obj.r((third as MailMessageDetail).dateInt, "dateInt"); obj.r((third as MailMessageDetail).bodyHtml, "bodyHtml"); obj.r((third as MailMessageDetail).bodyPlain, "bodyPlain"); obj.s("hasHtmlBody", (third as MailMessageDetail).hasHtmlBody); obj.r(MailCache.flagsJson((third as MailMessageDetail).flags), "flags"); obj.r(vo.a_2().also { arr -> for (it in (third as MailMessageDetail).attachments) { arr.put(vo.c_2().also { item -> item.r(it.id, "id"); item.r(it.fileName, "fileName"); item.r(it.mime, "mime"); item.r(it.size, "size"); item.r(it.cid, "cid"); item.r(it.downloadUrl, "downloadUrl") }) } }, "attachments"); obj.r(System.currentTimeMillis(), "syncedAt") }); Unit }
        // Only a finished compose state triggers the toast and then the callback in second.
        9 -> { if ((third as t2.u0_2<MailComposeUiState>).value.finished) { Toast.makeText(first as Context, "Письмо отправлено", 0).show(); (second as () -> Unit)() }; Unit }
        10 -> {
            first as ComposeViewModel
            val account = second as Account
            val path = third as String
            val client = ClientProvider.getOrCreateClient(account.username, account.appPassword, account.trustAllCerts)
            // A missing leading slash is added, so Docs/a.pdf becomes /Docs/a.pdf.
            val cleaned = if (!path.startsWith("/")) "/$path" else path
            val url = account.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/files_sharing/api/v1/shares"
            val form = fn.t_2(0)
            form.l("shareType", "3")
            form.l("path", cleaned)
            form.l("shareWith", "")
            val formBody = form.n()
            val builder = o1_2(4)
            builder.l0(url)
            OcsJson.applyHeaders(builder)
            builder.Z("POST", formBody)
            client.c(builder.v()).f().use { resp ->
                val body = resp.g0
                if (!resp.d() || body == null) { throw IllegalStateException("Не удалось создать ссылку (HTTP ${resp.Z})") }
                // Three failures throw: a bad HTTP status or missing body, an OCS meta that is not
                // successful (its message is used when present), and a blank url in the data.
                val json = OcsJson.parse(body.m(), "создание ссылки")
                val meta = OcsJson.meta(json)
                if (!OcsJson.isSuccess(meta)) { throw IllegalStateException(meta?.p("message", "") ?: "Не удалось создать ссылку") }
                val link = OcsJson.data(json)?.p("url", "") ?: ""
                if (link.isBlank()) { throw IllegalStateException("Не удалось создать ссылку") }
                link
            }
        }
        11 -> { (first as ChatActivity).openDownloadedFile(second as File, third as ChatMessage); Unit }
        12 -> { (second as t2.u0_2<*>).value; Unit }
        13 -> {
            val message = second as ChatMessage
            // An explicit link wins; whitespace around it is trimmed before the blank check below.
            var rawUrl: String? = message.linkUrl?.trim()
            // Without an explicit link, the first http(s) URL in the message text is used.
            if (rawUrl == null || rawUrl.isBlank()) {
                rawUrl = null
                val text = ChatUtils.getParsedMessage(message.message, message.messageParameters) ?: ""
                val matcher = Patterns.WEB_URL.matcher(text)
                while (matcher.find()) {
                    val candidate = matcher.group()?.trim() ?: ""
                    if (candidate.startsWith("http://") || candidate.startsWith("https://")) { rawUrl = candidate; break }
                }
            }
            if (rawUrl != null) {
                val viewModel = third as ScheduledMessagesViewModel
                val ownerKey = message.id
                // Messages without an id are skipped, and a message whose preview is already in
                // links is not fetched again.
                if (ownerKey != null && !ownerKey.isBlank() && !rawUrl.isBlank() && !viewModel.links.value.containsKey(ownerKey)) {
                    viewModel.viewModelScope.launch(block = LinkPreviewTask(viewModel, rawUrl, ownerKey, null, 2) as suspend CoroutineScope.() -> Unit)
                }
            }
            Unit
        }
        14 -> {
            first = input
            val viewModel = second as CatalogViewModel; val cfg = third as Account
            // The loading flag is set only when no items are shown yet, so a refresh over existing
            // items keeps them visible; any old error is cleared.
            viewModel.state.update { it.copy(isLoading = it.items.isEmpty(), error = null) }
            val result = runCatching { viewModel.api.fetch(cfg) }
            if (result.isSuccess) {
                val loaded = result.getOrThrow(); CatalogCache.entries = loaded
                // Selection falls back from the current selection to the default and then to the
                // first loaded id; with an empty result and no prior ids it is null and no entries
                // are loaded.
                val folder = viewModel.state.value.selectedId ?: viewModel.state.value.defaultId ?: loaded.firstOrNull()?.id
                viewModel.state.update { it.copy(isLoading = false, items = loaded, selectedId = folder, defaultId = it.defaultId ?: loaded.firstOrNull()?.id) }
                if (folder != null) viewModel.loadEntries(cfg, folder)
            } else {
                val error = result.exceptionOrNull()
                // needsReLogin becomes true only when the fetch failed with
                // SessionExpiredException, imported here as UnauthorizedException.
                viewModel.state.update { it.copy(error = error?.message, isLoading = false, needsReLogin = error is UnauthorizedException) }
            }
            Unit
        }
        15 -> { Log.i("F7MobileApp", "push register result: ${PushRegistration.register(first as F7MobileApp, second as Account, third as String)}"); Unit }
        // The first call with the flag not yet true only sets it; from the next call on, values
        // from third are passed to second.
        16 -> { val st = third as ca_2; val ins = second as p2.n_2; val visible = first as s1_2; if (visible.a == true) { ins.a(st.g()); ins.b(st.c()) }; visible.a = true; Unit }
        // The received argument replaces first before it is cast and used.
        17 -> { first = input; (first as v6.a_2).f(ba.f0_2.I(third as String), (second as String)); Unit }
        // pendingCheck is one-shot: it is cleared on first read, so later runs skip the check;
        // when the enabled preference is true, second is set false and the counter in third goes
        // up by one.
        18 -> { val prefs = first as StartupPrefs; val toast = if (StartupPrefs.pendingCheck) { StartupPrefs.pendingCheck = false; prefs.preferences.getBoolean("enabled", false) } else false; if (toast) { (second as t2.u0_2<Boolean>).value = false; (third as t2.a1_2).x((third as t2.a1_2).w() + 1) }; Unit }
        // Null or blank values are ignored, so neither the stored string nor the callback changes.
        19 -> { val value = third as String?; if (value != null && !value.isBlank()) { (second as t2.u0_2<String>).value = value; (first as () -> Unit)() }; Unit }
        // Leaving Mail clears the flag in second and leaving Calendar clears the flag in third; on
        // either section the other one is still cleared.
        20 -> { val screen = first as t2.u0_2<Section>; if (screen.value != Section.Mail) { (second as t2.u0_2<Boolean>).value = false }; if (screen.value != Section.Calendar) { (third as t2.u0_2<Boolean>).value = false }; Unit }
        21 -> {
            val account = second as Account
            val notificationId = (third as NotificationItem).id
            val client = ClientProvider.getOrCreateClient(account.username, account.appPassword, account.trustAllCerts)
            // The notification id is appended directly, so id 7 gives a path ending in
            // notifications/7.
            val url = account.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/notifications/api/v2/notifications/" + notificationId
            val builder = o1_2(4)
            builder.l0(url)
            o1_2.E(builder)
            builder.U("OCS-APIRequest", "true")
            builder.U("Accept", "application/json")
            // Only the status is checked and the body is never read; a failure throws with the
            // HTTP code.
            client.c(builder.v()).f().use { resp ->
                if (!resp.d()) { throw IllegalStateException("Уведомления HTTP ${resp.Z}") }
            }
            Unit
        }
        else -> {
            // The received argument is the coroutine scope; both handlers start undispatched, so
            // each runs in the caller's thread until it first suspends, before run returns.
            first = input
            val scope = first as CoroutineScope
            val host = second as PointerInputScope
            val handler = third as y1.t0_2
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = y1.z_2(host, handler, null, 1) as suspend CoroutineScope.() -> Unit)
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = y1.z_2(host, handler, null, 2) as suspend CoroutineScope.() -> Unit)
        }
    }
}
