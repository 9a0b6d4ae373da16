/*
 * Persists mail data as JSON files, one folder per account under the app's files directory. Folder
 * lists, per-folder message pages, full messages and per-folder sync times each live in their own
 * named file, and every read and write goes through cacheDirFor, which also creates the account
 * folder. The companion's converters come in pairs (previewToJson and parsePreview, mailboxToJson
 * and parseMailbox, flagsToJson and optFlags) that write and read the same keys, so a renamed key
 * must change on both sides. Suspend methods move file work to the IO dispatcher; the plain
 * methods run on the caller's thread.
 */
package app.mail

import android.content.Context
import app.auth.AuthSession
import java.io.File
import java.security.MessageDigest
import vo.JsonArray
import vo.JsonObject2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MailCache(context: Context) {

    /**
     * Root of all account folders; each account gets a subfolder named by cacheDirFor.
     */
    val dir = File(context.filesDir, "mail-cache")

    suspend fun fetchMailbox(
        account: AuthSession,
        mailbox: MailFolderEntry,
    ): MailboxSnapshot? = withContext(Dispatchers.IO) {
        // A missing or unparseable file yields null, while a file without a messages array yields
        // an empty page.
        val obj = readCachedJson(account, "mailbox-${mailbox.cacheKey}.json") ?: return@withContext null
        val array = obj.optJsonArray("messages")
        val messages = buildList {
            if (array != null) {
                for (i in 0 until array.length()) {
                    val item = array.getJsonObject(i) ?: continue
                    add(parsePreview(item))
                }
            }
        }
        // A stored cursor of 0 or below reads back as null; updateMailbox writes 0 for a null
        // cursor, so null survives the round trip.
        MailboxSnapshot(
            nextCursor = obj.optLong("asOfDateInt", 0L).takeIf { it > 0 },
            messages = messages,
        )
    }

    suspend fun updateMailbox(
        account: AuthSession,
        mailbox: MailFolderEntry,
        snapshot: MailboxSnapshot,
    ) {
        withContext(Dispatchers.IO) {
            // Any write or JSON failure is swallowed and the caller sees no error.
            runCatching {
                val array = JsonArray()
                snapshot.messages.forEach { array.put(previewToJson(it)) }
                writeCachedJson(
                    account,
                    "mailbox-${mailbox.cacheKey}.json",
                    JsonObject2().apply {
                        put("asOfDateInt", snapshot.nextCursor ?: 0L)
                        put("messages", array)
                    },
                )
            }
        }
    }

    suspend fun storeMessage(
        account: AuthSession,
        message: MailMessageDetail,
    ) {
        withContext(Dispatchers.IO) {
            runCatching {
                // Keys match what parseMessage reads; tags are not written, so a message read back
                // through parseMessage has none.
                writeCachedJson(
                    account,
                    "message-${message.id}.json",
                    JsonObject2().apply {
                        put("id", message.id)
                        put("subject", message.subject)
                        put("from", message.from)
                        put("fromEmail", message.fromEmail)
                        put("to", message.to)
                        put("cc", message.cc)
                        put("dateInt", message.dateInt)
                        put("bodyHtml", message.bodyHtml)
                        put("bodyPlain", message.bodyPlain)
                        put("hasHtmlBody", message.hasHtmlBody)
                        put("flags", flagsToJson(message.flags))
                        put("attachments", JsonArray().apply {
                            message.attachments.forEach { att ->
                                put(JsonObject2().apply {
                                    put("id", att.id)
                                    put("fileName", att.fileName)
                                    put("mime", att.mime)
                                    put("size", att.size)
                                    // Null cid and downloadUrl are written as JSON null rather
                                    // than omitted.
                                    put("cid", att.cid ?: JsonObject2.NULL)
                                    put("downloadUrl", att.downloadUrl ?: JsonObject2.NULL)
                                })
                            }
                        })
                    },
                )
            }
        }
    }

    /** The folder list of the last load, with the folder that was open. Failures are swallowed. */
    fun saveFolders(account: AuthSession, folders: MailBootstrap) {
        runCatching {
            writeCachedJson(
                account,
                "bootstrap.json",
                JsonObject2().apply {
                    put("folders", JsonArray().apply { folders.folders.forEach { put(mailboxToJson(it)) } })
                    put("selectedFolder", folders.selectedFolder?.let { mailboxToJson(it) } ?: JsonObject2.NULL)
                },
            )
        }
    }

    /** What saveFolders wrote (no accounts or identities), or null when nothing was saved. */
    fun fetchBootstrap(account: AuthSession): MailBootstrap? {
        val obj = readCachedJson(account, "bootstrap.json") ?: return null
        // Returns null when the folders key is missing, holds no object entries or is empty, so
        // callers never get a bootstrap with no folders.
        val array = obj.optJsonArray("folders") ?: return null
        val folders = (0 until array.length()).mapNotNull { array.getJsonObject(it)?.let(::parseMailbox) }
        if (folders.isEmpty()) return null
        return MailBootstrap(emptyList(), emptyList(), folders, obj.optJsonObject("selectedFolder")?.let(::parseMailbox))
    }

    /** Applies update to the message with messageId in every stored folder page. */
    fun updateMessageFlags(account: AuthSession, messageId: Int, update: (MailMessage) -> MailMessage) {
        // Rewrites every mailbox page file of the account; a null listFiles result does nothing,
        // and a file that fails to read or parse is skipped without stopping the rest.
        cacheDirFor(account).listFiles { file -> file.name.startsWith("mailbox-") }?.forEach { file ->
            runCatching {
                // The whole file is read and written back even when no entry matches.
                val obj = JsonObject2(file.readText())
                val array = obj.optJsonArray("messages") ?: return@runCatching
                val messages = JsonArray()
                for (i in 0 until array.length()) {
                    val item = array.getJsonObject(i) ?: continue
                    val message = parsePreview(item)
                    // Only the matching entry is re-serialized; the others are copied as stored,
                    // and entries that are not objects are left out of the rewritten array.
                    messages.put(if (message.id == messageId) previewToJson(update(message)) else item)
                }
                obj.put("messages", messages)
                file.writeText(obj.toString())
            }
        }
    }

    /**
     * Reads the same file as fetchMailbox, which does all the parsing.
     */
    suspend fun getPage(account: AuthSession, folder: MailFolderEntry): MailMessagesPage? =
        fetchMailbox(account, folder)

    /** Drops the stored page of a folder (its cacheKey). */
    fun removePage(account: AuthSession, cacheKey: String) {
        // Deleting a file that does not exist just returns false, which is ignored.
        File(cacheDirFor(account), "mailbox-$cacheKey.json").delete()
    }

    /**
     * Checks only that the file exists, not that it parses.
     */
    fun hasMessage(account: AuthSession, messageId: Int): Boolean =
        File(cacheDirFor(account), "message-$messageId.json").exists()

    /** When the folder was last fully synced, in epoch milliseconds; null if never. */
    fun getSyncTime(account: AuthSession, folder: MailFolderEntry): Long? =
        (readCachedJson(account, "sync.json")?.opt(folder.cacheKey) as? Number)?.toLong()

    fun saveSyncTime(account: AuthSession, cacheKey: String) {
        runCatching {
            // Read-modify-write keeps other folders' times; an unreadable sync.json is replaced by
            // a fresh object holding only this entry.
            val obj = readCachedJson(account, "sync.json") ?: JsonObject2()
            obj.put(cacheKey, System.currentTimeMillis())
            writeCachedJson(account, "sync.json", obj)
        }
    }

    // One folder per account: SHA-256 hex of the normalized server URL and user name.
    fun cacheDirFor(account: AuthSession): File {
        // Trailing slashes, user-name case and surrounding spaces are removed first, so a URL with
        // or without a final slash and the names " AB " and "ab" map to one folder.
        val key = buildString {
            append(account.serverUrl.trimEnd('/'))
            append('|')
            append(account.username.trim().lowercase())
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
        // name.
        val folder = digest.joinToString("") { "%02x".format(it) }
        // mkdirs runs on every call, so any read or write creates the account folder if missing.
        return File(dir, folder).apply { mkdirs() }
    }

    fun readCachedJson(account: AuthSession, name: String): JsonObject2? {
        val file = File(cacheDirFor(account), name)
        // A missing file and text that does not parse both return null, so callers cannot tell
        // them apart.
        if (!file.exists()) return null
        return runCatching {
            JsonObject2(file.readText())
        }.getOrNull()
    }

    fun writeCachedJson(account: AuthSession, name: String, obj: JsonObject2) {
        val file = File(cacheDirFor(account), name)
        // IO errors propagate from here; saveFolders, updateMailbox, storeMessage and saveSyncTime
        // wrap their calls in runCatching.
        file.parentFile?.mkdirs()
        file.writeText(obj.toString())
    }

    /** writeCachedJson for compiled callers (app.call.SuspendTask kinds 7, 8), which build the object as a vo.c_2. */
    fun writeJson(account: AuthSession, name: String, obj: vo.c_2) = writeCachedJson(account, name, JsonObject2(obj.toString()))

    /**
     * Stateless converters between the cache's JSON and the mail model types, usable without a
     * MailCache instance.
     */
    companion object {
        /** mailboxToJson and flagsToJson under the names compiled callers use. */
        @JvmStatic
        fun folderJson(folder: MailFolderEntry): JsonObject2 = mailboxToJson(folder)

        @JvmStatic
        fun flagsJson(flags: MailMessageFlags): JsonObject2 = flagsToJson(flags)


        // Only numbers convert, truncated by toInt; absent, JSON null and any other value, such as
        // a string, give null.
        fun optIntValue(value: Any?): Int? = when (value) {
            null, JsonObject2.NULL -> null
            is Number -> value.toInt()
            else -> null
        }

        // A missing flags object or key reads as seen and not flagged, answered, important or with
        // attachments, so an entry without flags counts as seen.
        fun optFlags(obj: JsonObject2?): MailMessageFlags = MessageFlags(
            seen = obj?.optBoolean("seen", true) ?: true,
            flagged = obj?.optBoolean("flagged", false) ?: false,
            hasAttachments = obj?.optBoolean("hasAttachments", false) ?: false,
            answered = obj?.optBoolean("answered", false) ?: false,
            important = obj?.optBoolean("important", false) ?: false,
        )

        fun parseMailbox(obj: JsonObject2): MailFolderEntry {
            // Read raw so that JSON null becomes Kotlin null instead of text.
            val role = obj.opt("specialRole")
            // An absent, empty or unknown filter name makes valueOf throw, which falls back to
            // MessageFilter.ALL; other missing fields become 0 or empty text.
            return MailFolderEntry(
                mailboxId = obj.optInt("mailboxId", 0),
                accountId = obj.optInt("accountId", 0),
                title = obj.optString("title", ""),
                specialRole = if (role != null && role != JsonObject2.NULL) role.toString() else null,
                filter = runCatching { MessageFilter.valueOf(obj.optString("filter", "")) }
                    .getOrDefault(MessageFilter.ALL),
                unread = obj.optInt("unread", 0),
            )
        }

        fun parsePreview(obj: JsonObject2): MailMessage {
            val tagsJson = obj.optJsonArray("tags")
            val tags = buildList {
                if (tagsJson != null) {
                    for (i in 0 until tagsJson.length()) {
                        val t = tagsJson.getJsonObject(i) ?: continue
                        // Tags whose displayName is blank after trimming are dropped, and kept
                        // names are stored trimmed.
                        val displayName = t.optString("displayName", "").trim()
                        if (displayName.isEmpty()) continue
                        add(
                            MailTag(
                                id = t.optLong("id", 0L),
                                displayName = displayName,
                                colorHex = t.optString("colorHex", ""),
                                imapLabel = t.optString("imapLabel", ""),
                            ),
                        )
                    }
                }
            }
            // Missing fields default to 0 or empty text, and flags follow optFlags.
            return MailMessage(
                id = obj.optInt("id", 0),
                subject = obj.optString("subject", ""),
                from = obj.optString("from", ""),
                fromEmail = obj.optString("fromEmail", ""),
                preview = obj.optString("preview", ""),
                dateInt = obj.optLong("dateInt", 0L),
                flags = optFlags(obj.optJsonObject("flags")),
                tags = tags,
            )
        }

        fun parseMessage(obj: JsonObject2): MailMessageDetail {
            // Blank cid and downloadUrl values become null.
            val attachments = buildList {
                val arr = obj.optJsonArray("attachments")
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        val a = arr.getJsonObject(i) ?: continue
                        add(
                            MailAttachment(
                                id = a.optString("id", ""),
                                fileName = a.optString("fileName", ""),
                                mime = a.optString("mime", ""),
                                size = a.optLong("size", 0L),
                                cid = a.optString("cid", "").takeIf { !it.isBlank() },
                                downloadUrl = a.optString("downloadUrl", "").takeIf { !it.isBlank() },
                            ),
                        )
                    }
                }
            }
            // Tags are always empty because storeMessage does not write them.
            return MailMessageDetail(
                id = obj.optInt("id", 0),
                subject = obj.optString("subject", ""),
                from = obj.optString("from", ""),
                fromEmail = obj.optString("fromEmail", ""),
                to = obj.optString("to", ""),
                cc = obj.optString("cc", ""),
                dateInt = obj.optLong("dateInt", 0L),
                bodyHtml = obj.optString("bodyHtml", ""),
                bodyPlain = obj.optString("bodyPlain", ""),
                hasHtmlBody = obj.optBoolean("hasHtmlBody", false),
                flags = optFlags(obj.optJsonObject("flags")),
                attachments = attachments,
                tags = emptyList(),
            )
        }

        // Writes the five keys optFlags reads.
        fun flagsToJson(flags: MailMessageFlags): JsonObject2 = JsonObject2().apply {
            put("seen", flags.seen)
            put("flagged", flags.flagged)
            put("hasAttachments", flags.hasAttachments)
            put("answered", flags.answered)
            put("important", flags.important)
        }

        // The filter is stored by enum name, which parseMailbox turns back with valueOf; renaming
        // an enum constant makes older entries read as ALL.
        fun mailboxToJson(mailbox: MailFolderEntry): JsonObject2 = JsonObject2().apply {
            put("mailboxId", mailbox.mailboxId)
            put("accountId", mailbox.accountId)
            put("title", mailbox.title)
            put("specialRole", mailbox.specialRole ?: JsonObject2.NULL)
            put("filter", mailbox.filter.name)
            put("unread", mailbox.unread)
        }

        // Mirror of parsePreview; a tag with a blank displayName written here is dropped on read.
        fun previewToJson(message: MailMessage): JsonObject2 = JsonObject2().apply {
            put("id", message.id)
            put("subject", message.subject)
            put("from", message.from)
            put("fromEmail", message.fromEmail)
            put("preview", message.preview)
            put("dateInt", message.dateInt)
            put("flags", flagsToJson(message.flags))
            put("tags", JsonArray().apply {
                message.tags.forEach { t ->
                    put(JsonObject2().apply {
                        put("id", t.id)
                        put("displayName", t.displayName)
                        put("colorHex", t.colorHex)
                        put("imapLabel", t.imapLabel)
                    })
                }
            })
        }
    }
}
