package app.mail

import app.auth.AuthSession as AccountSettings
import vo.JsonObject2
import kotlinx.coroutines.CoroutineScope

// kind 0 reads the folder's last sync time, any other kind reads its cached first page.
class FolderCacheLoader(
    private val store: MailCache,
    private val scope: AccountSettings,
    private val folderEntry: MailFolderEntry,
    private val kind: Int,
): suspend (CoroutineScope) -> Any? {

    /**
     * Returns null when the folder has no cached file.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val cached = store.readCachedJson(scope, "sync.json")
                    ?: return null
                // A missing or zero sync time yields null, the same as having no cache at all.
                return cached.optLong(folderEntry.cacheKey, 0L).takeIf { it > 0L }
            }
            else -> {
                val cached = store.readCachedJson(scope, "mailbox-${folderEntry.cacheKey}.json")
                    ?: return null
                val messages = cached.optJsonArray("messages")?.let { array ->
                    buildList<MailMessage> {
                        var i = 0
                        val size = array.size
                        while (i < size) {
                            // Entries that are not JSON objects are skipped without error.
                            array.getJsonObject(i)?.let { add(MailCache.parsePreview(it)) }
                            i++
                        }
                    }
                } ?: emptyList()
                return MailMessagesPage(
                    messages,
                    (cached.opt("asOfDateInt").takeIf { it != JsonObject2.NULL } as? Number)?.toLong()?.takeIf { it > 0 },
                )
            }
        }
    }
}
