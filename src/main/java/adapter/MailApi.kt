/*
 * Sends requests to the server's mail REST API and turns the JSON replies into the app's mail
 * models: message pages and threads, message detail, folders, outbox, tags, preferences, filters,
 * text blocks and account settings. Every network call follows the same path: createHttpClient
 * gets a client for the session, getBaseUrl appends the API route to the server URL, and the call
 * either fetches JSON through requestJson or builds its own request and throws
 * IllegalStateException on any non-success status. The instance methods used by the view model
 * mostly forward to the companion's static functions, so both share one implementation. The class
 * also implements several unrelated interfaces whose behaviour is chosen by variant. It also
 * carries a timeout queue kept in static fields of vn.e_2, where enqueueTimeout inserts entries
 * and awaitNextTimeout takes them out, plus a helper that sizes a TabLayout indicator.
 */
package adapter

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.CamcorderProfile
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.o1_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.account.ClientProvider
import app.auth.AuthSession
import app.mail.AttachmentSource
import app.mail.MailAccount
import app.mail.MailAccountSettings
import app.mail.MailAppSettings
import app.mail.MailAttachment
import app.mail.MailBootstrap
import app.mail.MailComposeAttachment
import app.mail.MailFolderEntry
import app.mail.MailMailbox
import app.mail.MailMessage
import app.mail.MailMessageDetail
import app.mail.MailMessageFlags
import app.mail.MailMessagesPage
import app.mail.MailOutboxMessage
import app.mail.MailRecipient
import app.mail.MailSearchParams
import app.mail.MailTag
import app.mail.MailTextBlock
import app.mail.MailTrustedSender
import app.mail.MessageFilter
import app.mail.MessageFlags
import app.mail.SieveRule
import com.bluelinelabs.logansquare.LoganSquare
import com.google.android.material.tabs.TabLayout
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import qg.j_2
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import ru.torvanex.pelrotra.mobile.R
import td.n_2

/**
 * Client for the Mail app REST API (`/index.php/apps/mail/api`).
 */
class MailApi(
    /** Selects which behaviour the shared interface implementations use. */
    @JvmField val variant: Int = 0,
) : yk.b_2, ug.e_2, tl.g_2, f0.b_2, h6.s_2, j8.p_2, r6.c_2, w.f_2, x9.a_2 {

    /**
     * Ignores the context and fixes variant at 23.
     */
    constructor(context: Context) : this(23)

    /**
     * Builds one page of up to 20 messages for a folder. The folder's filter, the structured
     * params and the free-text query are merged into a single filter string, and cursor asks for
     * the page after a previous one. Blocking network call; HTTP or parse failures propagate as
     * exceptions.
     */
    @Throws(UnsupportedEncodingException::class)
    fun searchMessages(
        session: AuthSession,
        folder: MailFolderEntry,
        query: String = "",
        params: MailSearchParams = MailSearchParams(),
        cursor: Long? = null,
    ): MailMessagesPage {
        val client = createHttpClient(session)
        val baseUrl = getBaseUrl(session)
        val queryParts = mutableListOf<String>()
        // The folder's own filter comes first. ALL adds nothing, so a plain inbox entry relies
        // only on the search terms and the query.
        when (folder.filter) {
            MessageFilter.UNREAD -> queryParts.add("is:unread")
            MessageFilter.STARRED -> queryParts.add("is:starred")
            MessageFilter.ALL -> Unit
        }
        // Each appendTerm call adds a prefixed term for one field of params. The boolean switches
        // then add fixed tokens, so the same token such as is:starred can appear twice when both
        // the folder and params ask for it.
        val searchTerms = ArrayList<String>()
        MailSearchParams.appendTerm("subject:", params.subject, searchTerms)
        MailSearchParams.appendTerm("body:", params.body, searchTerms)
        MailSearchParams.appendTerm("start:", params.dateStart, searchTerms)
        MailSearchParams.appendTerm("end:", params.dateEnd, searchTerms)
        MailSearchParams.appendTerm("from:", params.from, searchTerms)
        MailSearchParams.appendTerm("to:", params.to, searchTerms)
        MailSearchParams.appendTerm("cc:", params.cc, searchTerms)
        MailSearchParams.appendTerm("bcc:", params.bcc, searchTerms)
        MailSearchParams.appendTerm("tags:", params.tags, searchTerms)
        if (params.important) searchTerms.add("is:important")
        if (params.starred) searchTerms.add("is:starred")
        if (params.unread) searchTerms.add("is:unread")
        if (params.hasAttachments) searchTerms.add("flags:attachments")
        if (params.mentionsMe) searchTerms.add("mentions:true")
        val searchQuery = searchTerms.joinToString(" ")
        // Blank parts are skipped so no stray spaces are joined in. For example, an UNREAD folder,
        // params.starred and query " invoice " give "is:unread is:starred invoice".
        if (searchQuery.isNotBlank()) queryParts.add(searchQuery)
        if (query.isNotBlank()) queryParts.add(query.trim())
        val q = queryParts.joinToString(" ")
        val sb = StringBuilder("$baseUrl/messages?mailboxId=${folder.mailboxId}&limit=20&view=singleton")
        if (q.isNotBlank()) {
            // URLEncoder turns ':' into %3A and spaces into '+', so the example above is sent as
            // is%3Aunread+is%3Astarred+invoice.
            sb.append("&filter=").append(URLEncoder.encode(q, "UTF-8"))
        }
        cursor?.let { sb.append("&cursor=$it") }

        val messages = parseMessages(requestJson(client, sb.toString()))
        // A full page of 20 hints at more results, so the cursor for the next call is the dateInt
        // of the last, oldest message after the newest-first sort. A short page, or a last message
        // without a positive dateInt, yields null, meaning there are no further pages.
        val nextCursor =
            if (messages.size >= 20) messages.lastOrNull()?.dateInt?.takeIf { it > 0 } else null

        return MailMessagesPage(messages = messages, nextCursor = nextCursor)
    }

    /**
     * Returns every message of the thread that contains messageId, newest first.
     */
    fun getThread(session: AuthSession, messageId: Int): List<MailMessage> {
        val client = createHttpClient(session)
        val baseUrl = getBaseUrl(session)
        // Any failure, network or parsing, is swallowed and yields an empty list, so callers
        // cannot tell "no thread" from an error.
        return runCatching {
            parseMessages(requestJson(client, "$baseUrl/messages/$messageId/thread"))
        }.getOrDefault(emptyList())
    }

    /**
     * Accepts the two JSON shapes the API returns for message lists: an array of message objects,
     * or an object whose values are message objects. Entries that are not objects are skipped, and
     * any other input type gives an empty list.
     */
    fun parseMessages(json: Any): List<MailMessage> {
        val list = ArrayList<MailMessage>()
        when (json) {
            is vo.a_2 -> for (i in 0 until json.s.size) {
                val obj = json.e(i) ?: continue
                addMessageSummary(list, obj)
            }
            is vo.c_2 -> {
                val keys = json.i()
                while (keys.hasNext()) {
                    val obj = json.n(keys.next() as String) ?: continue
                    addMessageSummary(list, obj)
                }
            }
        }
        // The output is always sorted newest first by dateInt, whatever order the server used.
        // Paging in searchMessages depends on this order.
        return list.sortedByDescending { it.dateInt }
    }

    /**
     * Appends a summary for one message object, or nothing when the id taken from the uid and
     * databaseId keys is zero or negative.
     */
    fun addMessageSummary(list: ArrayList<MailMessage>, obj: vo.c_2) {
        val id = obj.l(obj.l(0, "uid"), "databaseId")
        if (id <= 0) return
        val fromName = getAddressLabel(obj.j("from"))
        // A blank subject becomes a fixed placeholder and a blank sender label becomes "Unknown".
        // The preview uses previewText and falls back to summary when that is blank.
        list.add(
            MailMessage(
                id = id,
                subject = obj.p("subject", "").ifBlank { "(без темы)" },
                from = fromName.ifBlank { "Unknown" },
                fromEmail = getEmailAddress(obj.j("from")),
                preview = obj.p("previewText", "").ifBlank { obj.p("summary", "") },
                dateInt = obj.o(0L, "dateInt"),
                flags = parseFlags(obj.n("flags")),
                tags = parseTags(obj.n("tags")),
            )
        )
    }

    /**
     * Sends a PUT with only the flags that are not null, wrapped as {"flags":{...}}. Passing
     * seen=true alone leaves flagged and important untouched on the server.
     */
    fun updateFlags(
        session: AuthSession,
        messageId: Int,
        seen: Boolean? = null,
        flagged: Boolean? = null,
        important: Boolean? = null,
    ) {
        val flagsJson = vo.c_2()
        seen?.let { flagsJson.s("seen", it) }
        flagged?.let { flagsJson.s("flagged", it) }
        important?.let { flagsJson.s("important", it) }
        // When all three arguments are null there is nothing to send, and the method returns
        // without any network call.
        if (flagsJson.a.size == 0) return
        val json = vo.c_2()
        json.r(flagsJson, "flags")
        val client = createHttpClient(session)
        val baseUrl = getBaseUrl(session)
        val builder = o1_2(4)
            .l0("$baseUrl/messages/$messageId/flags")
            .U("OCS-APIRequest", "true")
            .U("Accept", "application/json")
        builder.Z("PUT", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
        val response = client.c(builder.v()).f()
        // The response is closed by use, and a non-success status becomes an IllegalStateException
        // carrying the HTTP code.
        response.use { res ->
            if (!res.d()) throw IllegalStateException("Mail API HTTP ${res.Z}")
        }
    }

    /**
     * Places the tab indicator drawable between two tabs. The start and end tab rectangles from
     * tabIndicatorBounds are combined by nf.a_2.c with fraction for left and right, while top and
     * bottom stay at the drawable's current bounds. A null view counts as an empty rectangle at
     * zero.
     */
    fun updateIndicatorBounds(
        layout: TabLayout,
        startView: View?,
        endView: View?,
        fraction: Float,
        drawable: Drawable,
    ) {
        val startBounds = tabIndicatorBounds(layout, startView)
        val endBounds = tabIndicatorBounds(layout, endView)
        drawable.setBounds(
            nf.a_2.c(startBounds.left.toInt(), fraction, endBounds.left.toInt()),
            drawable.bounds.top,
            nf.a_2.c(startBounds.right.toInt(), fraction, endBounds.right.toInt()),
            drawable.bounds.bottom,
        )
    }

    /**
     * Returns the camera profile for the given camera and quality straight from CamcorderProfile.
     */
    override fun a(cameraId: Int, quality: Int): CamcorderProfile =
        CamcorderProfile.get(cameraId, quality)

    override fun accept(value: Any?) {}

    /**
     * With variant 6 the input is cast to wi.j_2, and the two coordinate fields of its o() result
     * become a td.b_2 wrapped in ud.f_2 and n_2. Every other variant casts the input to ud.b_2 and
     * wraps it in td.o_2. A mismatched input type throws ClassCastException.
     */
    override fun apply_2(o: Any?): Any? {
        when (variant) {
            6 -> {
                val position = (o as wi.j_2).o()
                val latitude = position.s
                val longitude = position.X
                val coordinates = td.b_2(latitude, longitude)
                return n_2(ud.f_2(coordinates))
            }
            else -> {
                val source = o as ud.b_2
                return td.o_2(source)
            }
        }
    }

    override fun b(context: j0.a2_2): Boolean = false

    /**
     * Gives an EditTextPreference summary: the not_set string when its text is null or empty,
     * otherwise null. Any other Preference type throws ClassCastException at the cast.
     */
    override fun c(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return null
    }

    override fun d(changed: Boolean, left: Int, top: Int, right: Int) {}

    /**
     * Rethrows the given error rather than returning a value.
     */
    override fun e(error: r6.b_2): Any? {
        throw error
    }

    /**
     * Reports whether CamcorderProfile has a profile for the given camera and quality.
     */
    override fun i(cameraId: Int, quality: Int): Boolean =
        CamcorderProfile.hasProfile(cameraId, quality)

    override fun l() {}

    override fun onScrollProgress(x: Int, y: Int, oldX: Int, oldY: Int) {}

    /**
     * Always returns a new j8.m_2, whatever id and type are passed.
     */
    override fun q(id: Int, type: Int): j8.h0_2 = j8.m_2()

    override fun s(entry: j8.a0_2) {}

    /**
     * Only variants 2 and 10 have their own names; every other variant uses the default Object
     * string.
     */
    override fun toString(): String = when (variant) {
        2 -> "EmptyConsumer"
        10 -> "CompositionErrorContext"
        else -> super.toString()
    }

    /** Accounts, mailboxes and the folder list, as the view model loads them. */
    fun getFolders(session: AuthSession): MailBootstrap = getAccounts(session)

    /** The first page of a folder; no cursor is sent, so a reload starts from the newest mail. */
    fun getMessages(
        session: AuthSession,
        folder: MailFolderEntry,
        query: String,
        params: MailSearchParams,
        reset: Boolean,
    ): MailMessagesPage = searchMessages(session, folder, query, params)

    /**
     * Same contract as updateFlags: null arguments are left out, and all-null sends nothing.
     */
    fun setFlags(session: AuthSession, messageId: Int, seen: Boolean?, flagged: Boolean?, important: Boolean?) =
        updateFlags(session, messageId, seen, flagged, important)

    /** Brings the message's tags to exactly labels: missing ones are added, the others removed. */
    fun setLabels(session: AuthSession, messageId: Int, labels: List<String>) {
        // The current tags are read with a full message fetch. Additions are sent before removals,
        // one request per tag, so a failure partway leaves some changes already applied.
        val current = getMessage(session, messageId).tags.map { it.imapLabel }
        labels.filter { it !in current }.forEach { changeTag(session, messageId, it, true) }
        current.filter { it !in labels }.forEach { changeTag(session, messageId, it, false) }
    }

    @JvmName("outboxOf")
    fun getOutbox(session: AuthSession): List<MailOutboxMessage> = Companion.getOutbox(session)

    @JvmName("messageOf")
    fun getMessage(session: AuthSession, messageId: Int): MailMessageDetail = Companion.getMessage(session, messageId)

    /**
     * The companion returns Any; the cast relies on it returning the raw response bytes.
     */
    fun getAttachment(session: AuthSession, messageId: Int, attachment: MailAttachment): ByteArray =
        Companion.getAttachment(messageId, session, attachment.id) as ByteArray

    // The view model holds an instance; these reach the shared calls through it.
    @JvmName("changeTagOf")
    fun changeTag(session: AuthSession, messageId: Int, tagId: String, add: Boolean) =
        Companion.changeTag(session, messageId, tagId, add)

    /**
     * Moves the message into the mailbox with destMailboxId; failures throw with the HTTP code.
     */
    @JvmName("moveMessageOf")
    fun moveMessage(session: AuthSession, messageId: Int, destMailboxId: Int) =
        Companion.moveMessage(session, messageId, destMailboxId)

    /**
     * Deletes the message on the server; a non-success status throws.
     */
    @JvmName("deleteMessageOf")
    fun deleteMessage(session: AuthSession, messageId: Int) = Companion.deleteMessage(session, messageId)

    /**
     * Asks the server to send an existing outbox entry now.
     */
    @JvmName("sendOutboxMessageOf")
    fun sendOutboxMessage(session: AuthSession, outboxId: Int) = Companion.sendOutboxMessage(session, outboxId)

    /**
     * Removes an outbox entry without sending it.
     */
    @JvmName("deleteOutboxMessageOf")
    fun deleteOutboxMessage(session: AuthSession, outboxId: Int) = Companion.deleteOutboxMessage(session, outboxId)

    /**
     * Each call makes several requests; see the companion getSettings for which failures are
     * swallowed.
     */
    @JvmName("settingsOf")
    fun getSettings(session: AuthSession): MailAppSettings = Companion.getSettings(session)

    /**
     * Returns the filter rules of one account, one SieveRule per JSON object the server returns.
     */
    @JvmName("filtersOf")
    fun getFilters(session: AuthSession, accountId: Int): List<SieveRule> = Companion.getFilters(session, accountId)

    /** Saving and reading back an account's filter rules, as androidx.lifecycle.w0_2 kind 23 names them. */
    fun saveMessages(session: AuthSession, accountId: Int, rules: List<*>) =
        Companion.saveFilters(session, accountId, rules.filterIsInstance<SieveRule>())

    /**
     * Returns the same list as getFilters for the account.
     */
    fun loadMessages(session: AuthSession, accountId: Int): List<SieveRule> = getFilters(session, accountId)

    @JvmName("setPreferenceOf")
    fun setPreference(session: AuthSession, key: String, value: String): String =
        Companion.setPreference(session, key, value)

    /**
     * Throws ClassCastException unless json is a vo.c_2 object.
     */
    @JvmName("parseAccountOf")
    fun parseAccount(json: Any): MailAccountSettings = Companion.parseAccount(json as vo.c_2)

    /**
     * Returns either a vo.a_2 or a vo.c_2, depending on the first character of the response body.
     */
    @JvmName("requestJsonOf")
    fun requestJson(client: fn.e0_2, url: String): Any = Companion.requestJson(client, url)

    /**
     * The client comes from ClientProvider for the session's user, app password and certificate
     * setting.
     */
    @JvmName("httpClientOf")
    fun createHttpClient(session: AuthSession): fn.e0_2 = Companion.createHttpClient(session)

    /**
     * Result has no trailing slash, so callers append paths that start with '/'.
     */
    @JvmName("baseUrlOf")
    fun getBaseUrl(session: AuthSession): String = Companion.getBaseUrl(session)

    companion object {

        // Static slot for a shared instance; nothing in this class reads or writes it.
        @JvmField
        var defaultInstance: MailApi? = null

        // Second static slot, likewise neither read nor written by this class.
        @JvmField
        var alternateInstance: MailApi? = null

        // Appended to the server URL by getBaseUrl, so every endpoint path in this class is
        // relative to it.
        private const val API_ROUTE = "/index.php/apps/mail/api"
        private const val STATUS_KEY = "status"
        private const val DATA_KEY = "data"
        // unwrapData unwraps a reply only when its status key holds exactly this value.
        private const val STATUS_SUCCESS = "success"

        @JvmStatic
        fun getBaseUrl(session: AuthSession): String =
            "${session.serverUrl.trimEnd('/')}$API_ROUTE"

        // Handles replies that come wrapped as {"status":"success","data":...}. For such an object
        // the data value is returned, or the object itself when data is missing. Arrays, objects
        // with any other status and other values come back unchanged.
        @JvmStatic
        fun unwrapData(obj: Any): Any {
            if (obj is vo.c_2) {
                val status = obj.p(STATUS_KEY, "")
                if (status == STATUS_SUCCESS) {
                    return obj.j(DATA_KEY) ?: obj
                }
            }
            return obj
        }

        // Performs a GET and parses the body into a JSON array or object. The request always
        // carries the OCS-APIRequest and Accept headers. The response is closed by use before the
        // method returns, and every error path throws IllegalStateException with a user-facing
        // message.
        @JvmStatic
        fun requestJson(client: fn.e0_2, url: String): Any {
            val builder = o1_2(4)
                .l0(url)
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            return client.c(builder.v()).f().use { response ->
                when {
                    // Status 412 is checked before the generic failure branch so it gets its own
                    // message asking the user to update the app.
                    response.Z == 412 ->
                        throw IllegalStateException("Mail API: CSRF — обновите приложение")
                    !response.d() || response.g0 == null ->
                        throw IllegalStateException("Mail API HTTP ${response.Z}")
                }
                // The body is trimmed so leading whitespace does not hide the first character the
                // checks below depend on.
                val text = response.g0!!.m().trim()
                when {
                    // An XML reply is reported with a message telling the user to check that the
                    // mail app is enabled on the server. Any body that starts with neither '[' nor
                    // '{' is rejected.
                    text.startsWith("<?xml", ignoreCase = true) ->
                        throw IllegalStateException(
                            "Mail API вернул XML — проверьте, что «Почта» включена на сервере",
                        )
                    text.startsWith("[") -> vo.a_2(text)
                    text.startsWith("{") -> vo.c_2(text)
                    else -> throw IllegalStateException("Mail API: неожиданный ответ")
                }
            }
        }

        // Each API call asks for the client again rather than holding one; reuse depends on
        // ClientProvider.getOrCreateClient.
        @JvmStatic
        fun createHttpClient(session: AuthSession): fn.e0_2 =
            ClientProvider.getOrCreateClient(
                session.username,
                session.appPassword,
                session.trustAllCerts,
            )

        // Builds a display label for a sender value. For an object it uses label and falls back to
        // email when label is blank. For an array only the first entry is used, in the same way.
        // Null, an empty array and any other type give an empty string.
        @JvmStatic
        fun getAddressLabel(from: Any?): String = when (from) {
            is vo.c_2 -> from.p("label", "").ifBlank { from.p("email", "") }
            is vo.a_2 -> {
                val first = if (from.s.size != 0) from.e(0) else null
                first?.p("label", "")?.ifBlank { first.p("email", "") } ?: ""
            }
            else -> ""
        }

        // Email of the sender: from an object directly, from the first entry of an array,
        // otherwise empty.
        @JvmStatic
        fun getEmailAddress(from: Any?): String = when (from) {
            is vo.c_2 -> from.p("email", "")
            is vo.a_2 -> from.e(0)?.p("email", "") ?: ""
            else -> ""
        }

        // Joins the labels of every address in an array with ", ", skipping entries whose label is
        // blank. For example, two entries labelled "Ann" and "Bob" give "Ann, Bob". A non-array
        // input gives an empty string.
        @JvmStatic
        fun joinAddresses(addresses: Any?): String {
            if (addresses !is vo.a_2) return ""
            val parts = (0 until addresses.s.size).mapNotNull { i ->
                val label = getAddressLabel(addresses.g(i))
                if (label.isNotBlank()) label else null
            }
            return parts.joinToString(", ")
        }

        // When the flags object is null or a key is missing, seen defaults to true and every other
        // flag to false, so a message with no flags data shows as read and unflagged.
        @JvmStatic
        fun parseFlags(flags: vo.c_2?): MailMessageFlags = MessageFlags(
            seen = flags?.k("seen", true) ?: true,
            flagged = flags?.k("flagged", false) ?: false,
            hasAttachments = flags?.k("hasAttachments", false) ?: false,
            answered = flags?.k("answered", false) ?: false,
            important = flags?.k("important", false) ?: false,
        )

        // Loads accounts, then the mailboxes of each account, and builds the ordered folder list
        // the UI shows. This takes one request for the accounts plus one per account, and any
        // failed request aborts the whole load.
        @JvmStatic
        fun getAccounts(session: AuthSession): MailBootstrap {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val accountsJson = requestJson(client, "$baseUrl/accounts")
            // A reply that is not an array is treated as an empty account list and leads to the
            // empty bootstrap below.
            val accountsArray = accountsJson as? vo.a_2 ?: vo.a_2()

            if (accountsArray.s.size == 0) {
                return MailBootstrap(
                    accounts = emptyList(),
                    mailboxes = emptyList(),
                    folders = emptyList(),
                    selectedFolder = null,
                )
            }

            // The account id is read from the id and accountId keys; entries with a non-positive
            // id are dropped. Each special mailbox id is kept only when it is positive, otherwise
            // it becomes null.
            val accounts = (0 until accountsArray.s.size).mapNotNull { i ->
                val obj = accountsArray.e(i) ?: return@mapNotNull null
                val id = obj.l(obj.l(0, "id"), "accountId")
                if (id <= 0) return@mapNotNull null
                MailAccount(
                    id = id,
                    email = obj.p("emailAddress", "").ifBlank { obj.p("email", "") },
                    name = obj.p("name", ""),
                    draftsMailboxId = obj.l(0, "draftsMailboxId").takeIf { it > 0 },
                    sentMailboxId = obj.l(0, "sentMailboxId").takeIf { it > 0 },
                    trashMailboxId = obj.l(0, "trashMailboxId").takeIf { it > 0 },
                    archiveMailboxId = obj.l(0, "archiveMailboxId").takeIf { it > 0 },
                    junkMailboxId = obj.l(0, "junkMailboxId").takeIf { it > 0 },
                    snoozeMailboxId = obj.l(0, "snoozeMailboxId").takeIf { it > 0 },
                )
            }.distinctBy { it.email.lowercase() }

            val allMailboxes = mutableListOf<MailMailbox>()
            val folders = mutableListOf<MailFolderEntry>()

            for (account in accounts) {
                val mailboxesJson =
                    requestJson(client, "$baseUrl/mailboxes?accountId=${account.id}")
                val rawMailboxes = ArrayList<MailMailbox>()

                // The mailbox reply can be an array of mailbox objects, an object with a nested
                // "mailboxes" array, or a single mailbox object recognised by its databaseId key.
                // Any other shape adds nothing for the account.
                when (mailboxesJson) {
                    is vo.a_2 -> {
                        (0 until mailboxesJson.s.size).forEach { i ->
                            mailboxesJson.e(i)?.let { collectMailboxes(rawMailboxes, it) }
                        }
                    }
                    is vo.c_2 -> {
                        val nested = mailboxesJson.m("mailboxes")
                        if (nested != null) {
                            (0 until nested.s.size).forEach { i ->
                                nested.e(i)?.let { collectMailboxes(rawMailboxes, it) }
                            }
                        } else if (mailboxesJson.a.containsKey("databaseId")) {
                            collectMailboxes(rawMailboxes, mailboxesJson)
                        }
                    }
                }

                // Every parsed mailbox, nested ones included, goes into the overall list, even
                // those that never get a folder entry.
                allMailboxes.addAll(rawMailboxes)
                val byId = rawMailboxes.associateBy { it.id }

                val accountFolders = mutableListOf<MailFolderEntry>()
                // The first mailbox marked as inbox, by flag or by role, becomes the account's
                // inbox.
                val inbox = rawMailboxes.firstOrNull { it.isInbox || it.specialRole == "inbox" }

                // The inbox yields three entries sharing one mailbox id and its unread count: all
                // mail, unread only and starred only. Their filter values are what searchMessages
                // turns into is:unread or is:starred.
                inbox?.let {
                    accountFolders.add(
                        MailFolderEntry(
                            mailboxId = it.id,
                            accountId = account.id,
                            title = "Входящие",
                            specialRole = "inbox",
                            filter = MessageFilter.ALL,
                            unread = it.unread,
                        )
                    )
                    accountFolders.add(
                        MailFolderEntry(
                            mailboxId = it.id,
                            accountId = account.id,
                            title = "Непрочитанные",
                            specialRole = "inbox",
                            filter = MessageFilter.UNREAD,
                            unread = it.unread,
                        )
                    )
                    accountFolders.add(
                        MailFolderEntry(
                            mailboxId = it.id,
                            accountId = account.id,
                            title = "Избранное",
                            specialRole = "inbox",
                            filter = MessageFilter.STARRED,
                            unread = it.unread,
                        )
                    )
                }

                // Picks the mailbox for a role: first one whose specialRole matches, otherwise the
                // mailbox with the id configured on the account. For "sent" only, a configured id
                // that points at the inbox is rejected and null is returned, so the inbox is not
                // listed a second time as sent mail.
                fun findAccountMailbox(role: String, fallbackId: Int?): MailMailbox? {
                    val byRole = rawMailboxes.find { it.specialRole == role }
                    if (byRole != null) return byRole
                    val fallback = fallbackId?.let { byId[it] }
                    if (fallback != null && role == "sent") {
                        if (fallback.isInbox || fallback.specialRole == "inbox") return null
                    }
                    return fallback
                }

                // Adds a folder entry for the mailbox with filter ALL; a null mailbox adds
                // nothing.
                fun addDefault(mailbox: MailMailbox?, name: String, role: String?) {
                    mailbox?.let {
                        accountFolders.add(
                            MailFolderEntry(
                                mailboxId = it.id,
                                accountId = account.id,
                                title = name,
                                specialRole = role,
                                filter = MessageFilter.ALL,
                                unread = it.unread,
                            )
                        )
                    }
                }

                // The order of these calls fixes the order of the special folders in the list:
                // sent, drafts, archive, trash, junk.
                addDefault(findAccountMailbox("sent", account.sentMailboxId), "Отправленные", "sent")
                addDefault(findAccountMailbox("drafts", account.draftsMailboxId), "Черновики", "drafts")
                addDefault(findAccountMailbox("archive", account.archiveMailboxId), "Архив", "archive")
                addDefault(findAccountMailbox("trash", account.trashMailboxId), "Корзина", "trash")
                addDefault(findAccountMailbox("junk", account.junkMailboxId), "Спам", "junk")

                // Remaining mailboxes are listed only when they are not already used above, not
                // the inbox, and have no special role. They are sorted by name, or by display name
                // when the name is blank, and titled with their display name.
                val usedIds = accountFolders.map { it.mailboxId }.toSet()
                rawMailboxes
                    .filter {
                        it.id !in usedIds && !it.isInbox && (it.specialRole.isNullOrBlank())
                    }
                    .sortedBy { it.name.ifBlank { it.displayName } }
                    .forEach { mailbox ->
                        addDefault(mailbox, mailbox.displayName, null)
                    }

                folders.addAll(accountFolders)
            }

            // The preferred selection is the first all-mail inbox entry, then the first folder of
            // any kind, and null when no account has mailboxes.
            val inbox = folders.find { it.role == "inbox" && it.filter == MessageFilter.ALL }

            return MailBootstrap(
                accounts = accounts,
                mailboxes = allMailboxes,
                folders = folders,
                selectedFolder = inbox ?: folders.firstOrNull(),
            )
        }

        // Converts one mailbox object into MailMailbox and appends it, then walks its "mailboxes"
        // children depth first, so a parent always comes before its children. Objects with a
        // non-positive id are skipped together with all their children.
        @JvmStatic
        fun collectMailboxes(out: ArrayList<MailMailbox>, obj: vo.c_2) {
            val mailboxId = obj.l(obj.l(0, "id"), "databaseId")
            if (mailboxId <= 0) return
            val mailboxName = obj.p("name", "")
            val displayName = obj.p("displayName", "").ifBlank { mailboxName }
            val specialUse = obj.m("specialUse")
            // When specialRole is blank, the role comes from the first specialUse entry: the text
            // after the backslash, lowercased. For example, "\\Sent" becomes "sent".
            var role = obj.p("specialRole", "").ifBlank { null }
            if (role == null && specialUse != null && specialUse.s.size > 0) {
                role = specialUse.g(0).toString().substringAfter("\\").lowercase()
            }
            // A mailbox counts as inbox when its role is inbox, when any specialUse entry contains
            // "inbox" ignoring case, or when its name is INBOX in any case. The role is then
            // forced to "inbox".
            val isInbox = role == "inbox" ||
                ((0 until (specialUse?.s?.size ?: 0)).any { idx ->
                    specialUse!!.g(idx).toString().contains("inbox", ignoreCase = true)
                }) ||
                mailboxName.equals("INBOX", true)

            if (isInbox) role = "inbox"

            out.add(
                MailMailbox(
                    id = mailboxId,
                    accountId = obj.l(0, "accountId"),
                    displayName = displayName.ifBlank { "Mailbox" },
                    name = mailboxName,
                    specialRole = role,
                    unread = obj.l(0, "unread"),
                    isInbox = isInbox,
                )
            )

            obj.m("mailboxes")?.let { children ->
                (0 until children.s.size).forEach { i ->
                    children.e(i)?.let { collectMailboxes(out, it) }
                }
            }
        }

        // Fetches the full message body and builds the detail model. The reply must be a JSON
        // object, otherwise the cast throws ClassCastException.
        @JvmStatic
        fun getMessage(session: AuthSession, messageId: Int): MailMessageDetail {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val json = requestJson(client, "$baseUrl/messages/$messageId/body") as vo.c_2

            // There is a single body string. It goes to bodyHtml when hasHtmlBody is true and to
            // bodyPlain otherwise, and the other field is left empty.
            val body = json.p("body", "")
            val hasHtml = json.k("hasHtmlBody", false)
            val flags = json.n("flags")
            val attachmentsRaw = json.m("attachments")
            val attachments = if (attachmentsRaw == null) emptyList() else (0 until attachmentsRaw.s.size).mapNotNull { i ->
                val obj = attachmentsRaw.e(i) ?: return@mapNotNull null
                // The attachment id may come as a string or a number; numbers are turned into
                // text. An id of "0" drops the attachment.
                val id = obj.p("id", "").ifBlank { obj.l(0, "id").toString() }
                if (id == "0") return@mapNotNull null
                MailAttachment(
                    id = id,
                    fileName = obj.p("fileName", "").ifBlank { "attachment" },
                    mime = obj.p("mime", "").ifBlank { "application/octet-stream" },
                    size = obj.o(0L, "size"),
                    cid = obj.p("cid", "").ifBlank { null },
                    downloadUrl = obj.p("downloadUrl", "").ifBlank { null },
                )
            }
            val tags = parseTags(json.n("tags"))

            return MailMessageDetail(
                id = json.l(messageId, "databaseId"),
                subject = json.p("subject", "").ifBlank { "(без темы)" },
                from = getAddressLabel(json.j("from")),
                fromEmail = getEmailAddress(json.j("from")),
                to = joinAddresses(json.j("to")),
                cc = joinAddresses(json.j("cc")),
                dateInt = json.o(0L, "dateInt"),
                bodyHtml = if (hasHtml) body else "",
                bodyPlain = if (!hasHtml) body else "",
                hasHtmlBody = hasHtml,
                flags = parseFlags(flags),
                attachments = attachments,
                tags = tags,
            )
        }

        // Tags arrive as an object keyed by IMAP label. Each key becomes imapLabel, and entries
        // with a blank displayName are skipped. The order follows key iteration, with no sorting.
        @JvmStatic
        fun parseTags(tags: vo.c_2?): List<MailTag> {
            if (tags == null) return emptyList()
            return buildList {
                val keys = tags.i()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val obj = tags.n(key) ?: continue
                    val displayName = obj.p("displayName", "").trim()
                    if (displayName.isEmpty()) continue
                    add(
                        MailTag(
                            id = obj.o(0L, "id"),
                            displayName = displayName,
                            colorHex = obj.p("color", ""),
                            imapLabel = key,
                        )
                    )
                }
            }
        }

        // Null or empty JSON gives null instead of an empty list. Otherwise LoganSquare parses the
        // string into a list of strings.
        @JvmStatic
        fun parseStringList(json: String?): ArrayList<String>? =
            when {
                json.isNullOrEmpty() -> null
                else -> LoganSquare.parseList(json, String::class.java) as ArrayList<String>
            }

        // A null list gives null. A serialization failure is logged and does not propagate.
        @JvmStatic
        fun serializeList(list: ArrayList<*>?): String? =
            try {
                if (list == null) null else LoganSquare.serialize(list)
            } catch (e: Exception) {
                Log.e("ArrayListConverter", "Error parsing array list $list to String $e")
                ""
            }

        // A blank string gives null; any other value is handed to LoganSquare, which may throw on
        // malformed input.
        @JvmStatic
        fun parseServerVersion(value: String): ServerVersion? {
            if (value.isBlank()) return null
            return LoganSquare.parse(value, ServerVersion::class.java)
        }

        /** Parses comma/semicolon separated `Name <email>` entries. */
        @JvmStatic
        fun parseRecipients(raw: String): List<MailRecipient> {
            if (raw.isBlank()) return emptyList()
            return raw.split(',', ';')
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .map { part ->
                    val match = Regex("<([^>]+)>").find(part)
                    if (match != null) {
                        val email = match.groupValues[1].trim()
                        var label = part.replace(match.value, "", false).trim().trim('"')
                        if (label.isBlank()) label = email
                        MailRecipient(email = email, label = label)
                    } else {
                        MailRecipient(email = part, label = part)
                    }
                }
        }

        // Reads three preferences and two lists, one request each. A failing preference read
        // throws out of the method, while failures of the trusted senders and text blocks requests
        // only yield empty lists.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun getSettings(session: AuthSession): MailAppSettings {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val layout = getPreference(client, baseUrl, "layout-message-view", "threaded")
            val highlightInternal = getPreference(client, baseUrl, "internal-addresses", "false")
            val allowNewAccounts = getPreference(client, baseUrl, "allow-new-accounts", "true")
            // Layout counts as threaded only for the exact value "threaded". allowNewAccounts
            // stays true unless the stored value is exactly "false".
            return MailAppSettings(
                showThreaded = layout == "threaded",
                highlightExternalAddresses = highlightInternal == "true",
                allowNewAccounts = allowNewAccounts != "false",
                trustedSenders = runCatching {
                    parseEmailAddresses(unwrapData(requestJson(client, "$baseUrl/trustedsenders")))
                }.getOrElse { emptyList() },
                textBlocks = runCatching {
                    parseTextBlocks(unwrapData(requestJson(client, "$baseUrl/textBlocks")))
                }.getOrElse { emptyList() },
            )
        }

        // The key is URL-encoded into the path. The reply must be a JSON object; default is passed
        // along with the "value" key when reading it.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun getPreference(
            client: fn.e0_2,
            baseUrl: String,
            key: String,
            default: String,
        ): String {
            val json = requestJson(client, "$baseUrl/preferences/${URLEncoder.encode(key, "UTF-8")}")
            return (json as vo.c_2).p("value", default)
        }

        // Writes {"value":value} with PUT and returns the value read from the reply, with value
        // passed along as the fallback. A failed status or missing body throws.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun setPreference(session: AuthSession, key: String, value: String): String {
            val client = createHttpClient(session)
            val json = vo.c_2()
            json.r(value, "value")
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/preferences/${URLEncoder.encode(key, "UTF-8")}")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .U("Content-Type", "application/json")
            builder.Z("PUT", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            val body = response.g0
            response.use { res ->
                if (!res.d() || body == null) {
                    throw IllegalStateException("Mail API HTTP ${res.Z}")
                }
                return vo.c_2(body.m()).p("value", value)
            }
        }

        // Downloads the raw bytes of one attachment. The body is read inside use, before the
        // response is closed. A failed status or missing body throws with the HTTP code.
        @JvmStatic
        @Throws(IOException::class)
        fun getAttachment(messageId: Int, session: AuthSession, attachmentId: String): Any {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/messages/$messageId/attachment/$attachmentId")
                .U("OCS-APIRequest", "true")
            return client.c(builder.v()).f().use { response ->
                if (!response.d() || response.g0 == null) {
                    throw IllegalStateException("Вложение HTTP ${response.Z}")
                }
                response.g0!!.c()
            }
        }

        // The tag id is URL-encoded into the path. Adding sends PUT with an empty JSON body;
        // removing hands the builder to o1_2.E instead.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun changeTag(session: AuthSession, messageId: Int, tagId: String, add: Boolean) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val encodedTag = URLEncoder.encode(tagId, Charsets.UTF_8.name())
            val builder = o1_2(4)
                .l0("$baseUrl/messages/$messageId/tags/$encodedTag")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            if (add) {
                builder.Z("PUT", fn.s_2.d("", fm.a_2.i("application/json")))
            } else {
                o1_2.E(builder)
            }
            client.c(builder.v()).f().use { response ->
                if (!response.d()) {
                    throw IllegalStateException("Не удалось изменить метку (HTTP ${response.Z})")
                }
            }
        }

        // The destination mailbox goes in the destFolderId query parameter of a POST with an empty
        // body.
        @JvmStatic
        fun moveMessage(session: AuthSession, messageId: Int, destMailboxId: Int) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/messages/$messageId/move?destFolderId=$destMailboxId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            builder.Z("POST", fn.s_2.d("", fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            response.use { res ->
                if (!res.d()) {
                    throw IllegalStateException("Не удалось переместить (HTTP ${res.Z})")
                }
            }
        }

        // Lists outbox entries newest first by updatedAt. The messages array may sit under
        // data.messages, under messages, or be the whole reply; anything else gives an empty list.
        @JvmStatic
        fun getOutbox(session: AuthSession): List<MailOutboxMessage> {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val json = requestJson(client, "$baseUrl/outbox")
            val messages = when (json) {
                is vo.c_2 -> (json.n(DATA_KEY) ?: json).m("messages") ?: vo.a_2()
                is vo.a_2 -> json
                else -> vo.a_2()
            }
            return (0 until messages.s.size).mapNotNull { i ->
                val o = messages.e(i) ?: return@mapNotNull null
                val id = o.l(0, "id")
                // Entries with a non-positive id or with status 12 are left out of the list.
                if (id <= 0 || o.l(0, "status") == 12) return@mapNotNull null
                // The preview uses the first non-blank of bodyPlain, editorBody and bodyHtml.
                // Every tag is replaced by a space and the ends are trimmed, so "<p>Hi</p>"
                // becomes "Hi".
                val plain = o.p("bodyPlain", "").ifBlank { o.p("editorBody", "") }.ifBlank {
                    o.p("bodyHtml", "")
                }
                val preview = plain
                    .replace(Regex("<[^>]+>"), " ")
                    .trim()
                // A sendAt of zero or less becomes null, meaning no scheduled time.
                MailOutboxMessage(
                    id = id,
                    accountId = o.l(0, "accountId"),
                    subject = o.p("subject", "").ifBlank { "(без темы)" },
                    toRecipients = joinAddresses(o.j("to")),
                    preview = preview,
                    updatedAt = o.o(0L, "updatedAt"),
                    sendAt = o.o(0L, "sendAt").takeIf { it > 0 },
                    failed = o.k("failed", false),
                    status = o.l(0, "status"),
                )
            }.sortedByDescending { it.updatedAt }
        }

        // POSTs an empty body to the outbox entry; sendMessage uses the same request as its second
        // step.
        @JvmStatic
        fun sendOutboxMessage(session: AuthSession, outboxId: Int) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/outbox/$outboxId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            builder.Z("POST", fn.s_2.d("", fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            response.use { res ->
                if (!res.d()) {
                    throw IllegalStateException("Не удалось отправить (HTTP ${res.Z})")
                }
            }
        }

        // Same outbox path as sendOutboxMessage, but the builder goes through o1_2.E before being
        // built.
        @JvmStatic
        fun deleteOutboxMessage(session: AuthSession, outboxId: Int) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/outbox/$outboxId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            o1_2.E(builder)
            client.c(builder.v()).f().use { response ->
                if (!response.d()) {
                    throw IllegalStateException("Не удалось удалить (HTTP ${response.Z})")
                }
            }
        }

        // Unlike most calls here, this request sets no Accept header.
        @JvmStatic
        fun deleteMessage(session: AuthSession, messageId: Int) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/messages/$messageId")
                .U("OCS-APIRequest", "true")
            o1_2.E(builder)
            client.c(builder.v()).f().use { response ->
                if (!response.d()) {
                    throw IllegalStateException("Mail API HTTP ${response.Z}")
                }
            }
        }

        // Maps a text block object field by field; missing keys fall back to empty text or 0.
        @JvmStatic
        fun parseTextBlock(obj: vo.c_2): MailTextBlock =
            MailTextBlock(
                title = obj.p("title", ""),
                id = obj.l(0, "id"),
                content = obj.p("content", ""),
                preview = obj.p("preview", ""),
            )

        // Accepts a bare array or an object with a data array. Entries with a non-positive id are
        // dropped, and the rest are sorted by title ignoring case.
        @JvmStatic
        fun parseTextBlocks(json: Any): List<MailTextBlock> {
            val data = when (json) {
                is vo.a_2 -> json
                is vo.c_2 -> json.m(DATA_KEY) ?: vo.a_2()
                else -> vo.a_2()
            }
            return (0 until data.s.size).mapNotNull { i ->
                val obj = data.e(i) ?: return@mapNotNull null
                if (obj.l(0, "id") <= 0) return@mapNotNull null
                parseTextBlock(obj)
            }.sortedBy { it.title.lowercase() }
        }

        // Same input shapes as parseTextBlocks. Entries with a blank email are dropped, type
        // defaults to "individual", and the result is sorted by email ignoring case.
        @JvmStatic
        fun parseEmailAddresses(json: Any): List<MailTrustedSender> {
            val data = when (json) {
                is vo.a_2 -> json
                is vo.c_2 -> json.m(DATA_KEY) ?: vo.a_2()
                else -> vo.a_2()
            }
            return (0 until data.s.size).mapNotNull { i ->
                val obj = data.e(i) ?: return@mapNotNull null
                val email = obj.p("email", "")
                if (email.isBlank()) return@mapNotNull null
                MailTrustedSender(
                    id = obj.l(0, "id"),
                    email = email,
                    type = obj.p("type", "individual"),
                )
            }.sortedBy { it.email.lowercase() }
        }

        // Any reply that is not an array gives an empty list; each object entry is wrapped in a
        // SieveRule.
        @JvmStatic
        fun getFilters(session: AuthSession, id: Int): List<SieveRule> {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val json = requestJson(client, "$baseUrl/filter/$id") as? vo.a_2 ?: vo.a_2()
            return buildList {
                for (i in 0 until json.s.size) {
                    json.e(i)?.let { add(SieveRule(it)) }
                }
            }
        }

        // Sends every rule's json inside one {"filters":[...]} PUT. An empty list sends an empty
        // array.
        @JvmStatic
        fun saveFilters(session: AuthSession, id: Int, filters: List<SieveRule>) {
            val client = createHttpClient(session)
            val json = vo.c_2()
            val arr = vo.a_2()
            filters.forEach { arr.put(it.json) }
            json.r(arr, "filters")
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/filter/$id")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            builder.Z("PUT", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            response.use { res ->
                if (!res.d()) throw IllegalStateException("Filter API HTTP ${res.Z}")
            }
        }

        // A recipient with a blank label is sent with its email as the label.
        @JvmStatic
        fun toAddressArray(addresses: List<MailRecipient>): vo.a_2 {
            val arr = vo.a_2()
            addresses.forEach { recipient ->
                arr.put(vo.c_2().apply {
                    r(recipient.email, "email")
                    r(recipient.label.ifBlank { recipient.email }, "label")
                })
            }
            return arr
        }

        // Sends a message in two requests. A POST to /outbox creates the entry and returns its id,
        // then a POST to /outbox/{id} sends it. If the second request fails, the entry created by
        // the first one is left in place on the server.
        @JvmStatic
        fun sendMessage(
            session: AuthSession,
            accountId: Int,
            to: List<MailRecipient>,
            cc: List<MailRecipient>,
            bcc: List<MailRecipient>,
            subject: String,
            bodyHtml: String,
            bodyPlain: String,
            editorBody: String,
            requestMdn: Boolean,
            sendAt: Int?,
            attachments: List<MailComposeAttachment>,
        ) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val json = vo.c_2()
            json.r(accountId, "accountId")
            json.r(subject, "subject")
            json.r(bodyPlain, "bodyPlain")
            json.r(bodyHtml, "bodyHtml")
            json.r(editorBody, "editorBody")
            // isHtml is always true, and S/MIME and PGP/MIME are always switched off; only
            // requestMdn comes from the caller.
            json.s("isHtml", true)
            json.s("smimeSign", false)
            json.s("smimeEncrypt", false)
            json.s("requestMdn", requestMdn)
            json.s("isPgpMime", false)
            json.r(toAddressArray(to), "to")
            json.r(toAddressArray(cc), "cc")
            json.r(toAddressArray(bcc), "bcc")

            val attachArr = vo.a_2()
            attachments.forEach { a ->
                val att = vo.c_2()
                when (a.type) {
                    AttachmentSource.LOCAL -> {
                        att.r("local", "type")
                        att.r(a.id, "id")
                    }
                    AttachmentSource.CLOUD -> {
                        att.r("cloud", "type")
                        // Without a cloudPath, the file name is used with its slashes trimmed and
                        // a single leading '/' added. For example, "docs/a.pdf/" becomes
                        // "/docs/a.pdf". The size is added only when known.
                        att.r(a.cloudPath ?: "/${a.fileName.trim('/')}", "fileName")
                        a.size?.let { att.r(it.toLong(), "size") }
                    }
                }
                attachArr.put(att)
            }
            json.r(attachArr, "attachments")
            // sendAt is left out entirely when null.
            sendAt?.let { json.r(it, "sendAt") }

            val builder = o1_2(4)
                .l0("$baseUrl/outbox")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .U("Content-Type", "application/json")
            builder.Z("POST", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            val messageId = response.use { res ->
                val body = res.g0
                if (!res.d() || body == null) {
                    throw IllegalStateException("Не удалось создать письмо (HTTP ${res.Z})")
                }
                // The new id is read from data when present, otherwise from the root, using the
                // databaseId and id keys. A non-positive result stops before the send request.
                val root = vo.c_2(body.m())
                val data = root.n(DATA_KEY) ?: root
                data.l(data.l(0, "databaseId"), "id")
            }
            if (messageId <= 0) throw IllegalStateException("Не удалось создать письмо")

            val sendReq = o1_2(4)
                .l0("$baseUrl/outbox/$messageId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .Z("POST", fn.s_2.d("", fm.a_2.i("application/json")))
                .v()
            client.c(sendReq).f().use { sendRes ->
                if (!sendRes.d()) {
                    throw IllegalStateException("Не удалось отправить письмо (HTTP ${sendRes.Z})")
                }
            }
        }

        // Both the email and the type are URL-encoded, the first into the path and the second into
        // the type query parameter.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun removeTrustedSender(session: AuthSession, email: String, type: String) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val encoded = URLEncoder.encode(email, "UTF-8")
            val encodedType = URLEncoder.encode(type, "UTF-8")
            val builder = o1_2(4)
                .l0("$baseUrl/trustedsenders/$encoded?type=$encodedType")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            o1_2.E(builder)
            client.c(builder.v()).f().use { response ->
                if (!response.d()) throw IllegalStateException("Mail API HTTP ${response.Z}")
            }
        }

        // Creates a text block and returns it as the server echoes it back. The reply is unwrapped
        // from any success envelope and must then be an object.
        @JvmStatic
        fun createTextBlock(session: AuthSession, title: String, content: String): MailTextBlock {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val json = vo.c_2()
            json.r(title, "title")
            json.r(content, "content")
            val builder = o1_2(4)
                .l0("$baseUrl/textBlocks")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .U("Content-Type", "application/json")
            builder.Z("POST", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            // The body is captured before use, but it is read only inside use, while the response
            // is still open.
            val body = response.g0
            return response.use { r ->
                if (!r.d() || body == null) {
                    throw IllegalStateException("Mail API HTTP ${r.Z}")
                }
                parseTextBlock(unwrapData(vo.c_2(body.m())) as vo.c_2)
            }
        }

        // Deletes one text block by id; a non-success status throws.
        @JvmStatic
        fun deleteTextBlock(session: AuthSession, blockId: Int) {
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/textBlocks/$blockId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
            o1_2.E(builder)
            client.c(builder.v()).f().use { response ->
                if (!response.d()) throw IllegalStateException("Mail API HTTP ${response.Z}")
            }
        }

        // Reads account settings from the data object when present, otherwise from the root.
        // Mailbox ids and quotaPercentage are kept only when positive, so a 0% quota becomes null.
        // Blank host names become null.
        @JvmStatic
        fun parseAccount(json: vo.c_2): MailAccountSettings {
            val data = json.n("data") ?: json
            val accountId = data.l(data.l(0, "id"), "accountId")
            return MailAccountSettings(
                id = accountId,
                email = data.p("emailAddress", "").ifBlank { data.p("email", "") },
                name = data.p("name", ""),
                signature = data.p("signature", ""),
                draftsMailboxId = data.l(0, "draftsMailboxId").takeIf { it > 0 },
                sentMailboxId = data.l(0, "sentMailboxId").takeIf { it > 0 },
                trashMailboxId = data.l(0, "trashMailboxId").takeIf { it > 0 },
                archiveMailboxId = data.l(0, "archiveMailboxId").takeIf { it > 0 },
                junkMailboxId = data.l(0, "junkMailboxId").takeIf { it > 0 },
                searchBody = data.k("searchBody", false),
                classificationEnabled = data.k("classificationEnabled", false),
                signatureAboveQuote = data.k("signatureAboveQuote", false),
                imipCreate = data.k("imipCreate", false),
                quotaPercentage = data.l(0, "quotaPercentage").takeIf { it > 0 },
                imapHost = data.p("imapHost", "").ifBlank { null },
                smtpHost = data.p("smtpHost", "").ifBlank { null },
            )
        }

        // PATCHes only the fields given as non-null and returns the account as the server reports
        // it afterwards. With every argument null, an empty object is still sent.
        @JvmStatic
        fun updateAccount(
            session: AuthSession,
            accountId: Int,
            draftsMailboxId: Int?,
            sentMailboxId: Int?,
            trashMailboxId: Int?,
            archiveMailboxId: Int?,
            junkMailboxId: Int?,
            searchBody: Boolean?,
            classificationEnabled: Boolean?,
            signatureAboveQuote: Boolean?,
            imipCreate: Boolean?,
        ): MailAccountSettings {
            val json = vo.c_2()
            draftsMailboxId?.let { json.r(it, "draftsMailboxId") }
            sentMailboxId?.let { json.r(it, "sentMailboxId") }
            trashMailboxId?.let { json.r(it, "trashMailboxId") }
            archiveMailboxId?.let { json.r(it, "archiveMailboxId") }
            junkMailboxId?.let { json.r(it, "junkMailboxId") }
            searchBody?.let { json.s("searchBody", it) }
            classificationEnabled?.let { json.s("classificationEnabled", it) }
            signatureAboveQuote?.let { json.s("signatureAboveQuote", it) }
            imipCreate?.let { json.s("imipCreate", it) }
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/accounts/$accountId")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .U("Content-Type", "application/json")
            builder.Z("PATCH", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            return response.use { res ->
                val raw = res.g0
                if (!res.d() || raw == null) {
                    throw IllegalStateException("Mail API HTTP ${res.Z}")
                }
                parseAccount(vo.c_2(raw.m()))
            }
        }

        // Replaces the account signature with PUT {"signature":...}. Note the argument order:
        // accountId comes before session here.
        @JvmStatic
        fun setSignature(accountId: Int, session: AuthSession, signature: String) {
            val json = vo.c_2()
            json.r(signature, "signature")
            val client = createHttpClient(session)
            val baseUrl = getBaseUrl(session)
            val builder = o1_2(4)
                .l0("$baseUrl/accounts/$accountId/signature")
                .U("OCS-APIRequest", "true")
                .U("Accept", "application/json")
                .U("Content-Type", "application/json")
            builder.Z("PUT", fn.s_2.d(json.toString(), fm.a_2.i("application/json")))
            val response = client.c(builder.v()).f()
            response.use { res ->
                if (!res.d()) throw IllegalStateException("Mail API HTTP ${res.Z}")
            }
        }

        /** Inserts [node] into the watchdog queue, ordered by its timeout, starting the watchdog if needed. */
        @JvmStatic
        fun enqueueTimeout(node: vn.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head node of the queue and starts a daemon thread named
            // "Okio Watchdog"; later calls reuse both.
            val lock = vn.e_2.h
            if (vn.e_2.l_2 == null) {
                vn.e_2.l_2 = vn.e_2()
                val watchdog: Thread = af.f_2("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline, the stored time is now plus the smaller span.
            // For example, now=1000, timeoutNanos=500 and node.c()=1200 give 1000+min(500,
            // 200)=1200. A timeout alone gives now+timeout. A zero timeout uses node.c() and is
            // allowed only with hasDeadline; otherwise AssertionError is thrown.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            val remaining = node.g - now
            var previous = vn.e_2.l_2!!
            var next: vn.e_2?
            while (true) {
                next = previous.f
                if (next == null || remaining < next.g - now) {
                    break
                }
                previous = next
            }
            node.f = next
            previous.f = node
            // Signals only when the node became the new first entry, because only then does the
            // waiting thread need to recompute how long to sleep.
            if (previous === vn.e_2.l_2) {
                vn.e_2.i.signal()
            }
        }

        /** Waits for the first queued timeout to expire and removes it from the queue. */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): vn.e_2? {
            // Must be called after enqueueTimeout has created the head; otherwise the !! throws.
            val head = vn.e_2.l_2!!
            val first = head.f
            // With an empty queue, it waits up to vn.e_2.j milliseconds. It returns the head
            // itself only if the queue is still empty and at least vn.e_2.k nanoseconds passed;
            // otherwise null.
            if (first == null) {
                val startNanos = System.nanoTime()
                vn.e_2.i.await(vn.e_2.j, TimeUnit.MILLISECONDS)
                val currentHead = vn.e_2.l_2!!
                if (currentHead.f == null && System.nanoTime() - startNanos >= vn.e_2.k) {
                    return vn.e_2.l_2
                }
                return null
            }
            val now = System.nanoTime()
            val waitNanos = first.g - now
            // When the first entry is not yet due, it waits for the remaining nanoseconds and
            // returns null, so the caller loops and checks again.
            if (waitNanos > 0L) {
                vn.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // A due entry is unlinked from the head, its link is cleared, its e field is set to 2,
            // and it is returned.
            val currentHead = vn.e_2.l_2!!
            currentHead.f = first.f
            first.f = null
            first.e = 2
            return first
        }

        // Returns the rectangle the indicator should cover for one tab: an empty rectangle for
        // null, the content-sized box for j_2 tabs when the indicator is not full width, and the
        // whole view otherwise.
        @JvmStatic
        fun tabIndicatorBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            if (!layout.isTabIndicatorFullWidth && view is j_2) {
                val contentWidth = view.contentWidth
                val contentHeight = view.contentHeight
                // Narrow content is widened to the value fg.o_2.d gives for 24. For example, with
                // that value at 48 and a tab spanning 100 to 300, centerX is 200, halfWidth 24,
                // and the box runs from 176 to 224.
                val minWidth = fg.o_2.d(view.context, 24).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val left = view.left
                val centerX = (view.right + left) / 2
                val top = view.top
                val centerY = (view.bottom + top) / 2
                val halfWidth = width / 2
                // Vertically, the box is the content height centred on the tab's middle, using
                // integer halves.
                val contentTop = centerY - contentHeight / 2
                val contentBottom = contentHeight / 2 + centerY
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    contentTop.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    contentBottom.toFloat(),
                )
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat(),
            )
        }
    }
}
