/*
 * Talks to the support service through SupportTicketApi. loadConfig asks the workspace server
 * where the support API lives and builds the SupportConfig that every ticket and message call then
 * takes. The account of the last loadConfig is kept, so loadSupportConfig can reload without being
 * given it. The load* wrappers turn failures into empty lists or a SupportConfigResult, while the
 * list*, send and create calls let exceptions through. Replies are parsed leniently, trying
 * alternative field names and envelope shapes.
 */
package support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import app.account.SessionExpiredException
import app.auth.AuthSession
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** What loading the support settings gave: the settings, or why there are none. */
internal data class SupportConfigResult(
    val config: SupportConfig?,
    val unauthorized: Boolean,
    val error: String?,
)

/**
 * The support service. Its settings come from the workspace server
 * (GET {server}/ocs/v2.php/apps/f7support/api/v1/config); tickets live under
 * {supportApiBase}/api/client/tickets: GET lists them, POST (multipart: subject, message,
 * files[]) opens one and answers its ticketNumber; /{n}/messages lists (GET) and sends (POST,
 * multipart: text, files[]) messages; /{n}/read marks them read; /{n}/attachments/{id} is a file.
 */
internal class ApiClient {
    /**
     * Set by every loadConfig, including one that then fails; while it is null, loadSupportConfig
     * returns no config, not unauthorized and no error.
     */
    private var session: AuthSession? = null

    fun loadConfig(session: AuthSession): SupportConfig {
        this.session = session
        val base = session.serverUrl.trimEnd('/')
        // The probe only carries the credentials and server base for the config request; the
        // fields that copy later fills start empty, null or false.
        val probe = SupportConfig("", null, false, false, session.username, base, session.appPassword, session.trustAllCerts)
        val (body, _) = SupportTicketApi.request(probe, "GET", "$base/ocs/v2.php/apps/f7support/api/v1/config?format=json")
        val root = JSONObject(String(body))
        // Accepts both an OCS envelope ({"ocs":{"data":{...}}}) and a bare object.
        val data = root.optJSONObject("ocs")?.optJSONObject("data") ?: root
        // Trailing slashes are dropped so paths can be appended with '/'. A missing key gives "",
        // which is blank and throws; loadSupportConfig reports that as an error message.
        val apiBase = data.optString("supportApiBase").trimEnd('/')
        if (apiBase.isBlank()) error("Поддержка не настроена на сервере")
        return probe.copy(
            supportApiBase = apiBase,
            serverAddress = data.optString("serverAddress").ifBlank { null },
            clientReadReceipts = data.optBoolean("clientReadReceipts", false),
            isSupportAdmin = data.optBoolean("isSupportAdmin", false),
        )
    }

    /** Reloads the settings for the account of the last load. */
    fun loadSupportConfig(): SupportConfigResult {
        val current = session ?: return SupportConfigResult(null, false, null)
        // A SessionExpiredException, which SupportTicketApi.read throws on HTTP 401, sets
        // unauthorized; any other failure only carries its message.
        return runCatching { loadConfig(current) }.fold(
            onSuccess = { SupportConfigResult(it, false, null) },
            onFailure = { SupportConfigResult(null, it is SessionExpiredException, it.message) },
        )
    }

    fun listTickets(config: SupportConfig): List<SupportTicket> {
        val (body, _) = SupportTicketApi.request(config, "GET", "${config.supportApiBase}/api/client/tickets")
        return items(String(body), "tickets").map { json ->
            val number = if (json.has("number") && !json.isNull("number")) json.optLong("number") else null
            SupportTicket(
                ticketNumber = json.optString("ticketNumber").ifBlank { number?.toString() ?: json.optString("id") },
                topic = json.optString("topic"),
                subject = json.optString("subject"),
                status = json.optString("status"),
                unread = json.optBoolean("unread", json.optBoolean("hasUnread", false)),
                lastMessage = json.optString("lastMessage"),
                clientName = json.optString("clientName"),
                number = number,
                createdAt = json.optString("createdAt"),
                updatedAt = json.optString("updatedAt"),
            )
        }
    }

    /** The tickets, or none when they cannot be loaded. */
    fun loadTickets(config: SupportConfig): List<SupportTicket> = runCatching { listTickets(config) }.getOrDefault(emptyList())

    fun listMessages(config: SupportConfig, ticketNumber: String): List<SupportMessageDto> {
        val (body, _) = SupportTicketApi.request(config, "GET", ticketUrl(config, ticketNumber) + "/messages")
        return items(String(body), "messages").map { json ->
            val files = json.optJSONArray("attachments") ?: JSONArray()
            SupportMessageDto(
                id = json.optLong("id"),
                text = json.optString("text"),
                createdAt = json.optString("createdAt"),
                isMine = json.optBoolean("outgoing", json.optBoolean("isMine", false)),
                authorName = json.optString("authorLabel", json.optString("authorName")),
                attachments = (0 until files.length()).mapNotNull { files.optJSONObject(it) }.map { file ->
                    SupportAttachment(
                        attachmentId = file.optLong("id"),
                        name = file.optString("name"),
                        size = if (file.has("size") && !file.isNull("size")) file.optLong("size") else null,
                        mimeType = file.optString("mimeType").ifBlank { null },
                    )
                },
                isRead = json.optBoolean("read", false),
            )
        }
    }

    /** The messages of a ticket, or none when they cannot be loaded. */
    fun loadMessages(session: AuthSession, config: SupportConfig, ticketNumber: String): List<SupportMessageDto> =
        runCatching { listMessages(config, ticketNumber) }.getOrDefault(emptyList())

    fun sendMessage(config: SupportConfig, ticketNumber: String, text: String, files: List<SupportPendingFile>) {
        // An attachment-only message carries "." as its text.
        val body = text.ifBlank { if (files.isEmpty()) "" else "." }
        SupportTicketApi.multipart(config, ticketUrl(config, ticketNumber) + "/messages", mapOf("text" to body), files)
    }

    /** Opens a ticket and answers its number. */
    fun createTicket(config: SupportConfig, subject: String, message: String, files: List<SupportPendingFile>): String {
        val (body, _) = SupportTicketApi.multipart(
            config,
            "${config.supportApiBase}/api/client/tickets",
            mapOf("subject" to subject, "message" to message),
            files,
        )
        val json = JSONObject(String(body))
        // Without ticketNumber the reply's number is used; optString turns a numeric 12 into "12",
        // and a reply with neither gives an empty string.
        return json.optString("ticketNumber").ifBlank { json.optString("number") }
    }

    /** Reads the picked files; those that cannot be read are left out. */
    fun readPendingFiles(context: Context, uris: List<Uri>): List<SupportPendingFile> =
        uris.mapNotNull { runCatching { SupportTicketApi.readUploadFile(context, it) }.getOrNull() }

    /** Downloads an attachment into the cache and offers apps to open it. */
    fun downloadAttachment(context: Context, config: SupportConfig, ticket: SupportTicket, attachment: SupportAttachment) {
        runCatching {
            val (bytes, type) = SupportTicketApi.request(
                config,
                "GET",
                ticketUrl(config, ticket.ticketNumber) + "/attachments/" + attachment.attachmentId,
            )
            // Characters that many file systems forbid in names become '_', so "a/b:c.pdf" is
            // saved as "a_b_c.pdf"; a blank result becomes "file".
            val safeName = attachment.name.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { "file" }
            val directory = File(context.cacheDir, "support").apply { mkdirs() }
            // All downloads share one cache folder keyed by name, so a later attachment with the
            // same name overwrites the earlier file.
            val file = File(directory, safeName).apply { writeBytes(bytes) }
            // The authority must match a FileProvider configured for packageName.fileprovider; the
            // read-permission flag below lets the chosen app open the content URI.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            // The reply's content type wins; when it is blank, the attachment's own type is used,
            // then a generic binary type.
            val mimeType = type.ifBlank { attachment.mimeType ?: "application/octet-stream" }
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Both intents carry NEW_TASK because context need not be an Activity.
            context.startActivity(Intent.createChooser(view, "Открыть с помощью").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { e ->
            val text = if (e is ActivityNotFoundException) "Нет приложения для открытия этого файла" else (e.message ?: "Ошибка загрузки")
            // Posting to the main looper lets the toast show even when the download ran on a
            // background thread.
            android.os.Handler(android.os.Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
        }
    }

    /** The bytes and content type of attachment [id] of the ticket [ticketNumber] on [server]. */
    fun downloadAttachment(server: SupportServer, ticketNumber: String, id: Long): Pair<ByteArray, String> =
        SupportTicketApi.request(server.config, "GET", ticketUrl(server.config, ticketNumber) + "/attachments/" + id)

    /**
     * The ticket number is encoded as one path segment, with spaces as %20.
     */
    private fun ticketUrl(config: SupportConfig, ticketNumber: String) =
        "${config.supportApiBase}/api/client/tickets/${SupportTicketApi.urlEncode(ticketNumber)}"

    /** The objects of a JSON array, or of the array under key (or "data") of an object. */
    private fun items(text: String, key: String): List<JSONObject> {
        val trimmed = text.trim()
        // Accepts a bare array, an OCS envelope whose data is an array or an object, or a plain
        // object. From an object, the array under key is tried first, then "data"; any other shape
        // yields no items.
        val array = if (trimmed.startsWith("[")) {
            JSONArray(trimmed)
        } else {
            val root = JSONObject(trimmed)
            val data = root.optJSONObject("ocs")?.opt("data") ?: root
            (data as? JSONArray) ?: (data as? JSONObject)?.let { it.optJSONArray(key) ?: it.optJSONArray("data") } ?: JSONArray()
        }
        // Array entries that are not JSON objects are skipped.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }
}
