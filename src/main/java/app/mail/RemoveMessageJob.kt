/*
 * Works on the cache directory that cache.cacheDirFor(auth) returns, choosing one of two jobs by
 * mode. It returns a Boolean for mode 0 and Unit otherwise, so the declared result is Any?.
 */
package app.mail

import app.auth.AuthSession
import java.io.File
import vo.JsonArray
import vo.JsonObject2

class RemoveMessageJob(
    private val cache: MailCache,
    private val auth: AuthSession,
    private val messageId: Int,
    private val mode: Int
) {
    // Mode 0 checks the cached message file; any other mode removes the message from every cached
    // mailbox page. Both read the files MailCache writes.
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                val file = File(cache.cacheDirFor(auth), "message-${messageId}.json")
                // A missing file gives false without reading anything.
                if (!file.exists()) false
                else runCatching {
                    val parsed = JsonObject2(file.readText())
                    val message = MailCache.parseMessage(parsed)
                    MailHtmlUtils.hasContent(message)
                }.getOrDefault(false)
            }
            else -> {
                val foldersDir = cache.cacheDirFor(auth)
                if (foldersDir.exists()) {
                    // listFiles may return null, and the safe call then skips the loop.
                    foldersDir.listFiles()?.forEach { f ->
                        if (!f.name.startsWith("mailbox-") || !f.name.endsWith(".json")) return@forEach
                        // Each file has its own runCatching, so a failure on one page leaves that
                        // file as it was and the loop moves on to the next.
                        runCatching {
                            val folderJson = JsonObject2(f.readText())
                            // return@forEach skips only this file.
                            val messages = folderJson.getArray("messages") ?: return@forEach
                            val filtered = JsonArray()
                            for (i in 0 until messages.items.size) {
                                val obj = messages.getObject(i) ?: continue
                                val id = obj.getInt(0, "id")
                                if (id != messageId) filtered.put(obj)
                            }
                            // The file is rewritten only when the count changed. For example, ten
                            // entries with one matching id give nine and a rewrite, while no match
                            // leaves the file untouched. Entries that getObject returns null for
                            // are dropped too, so they also change the count.
                            if (filtered.items.size != messages.items.size) {
                                folderJson.putArray(filtered, "messages")
                                f.writeText(folderJson.toString())
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
