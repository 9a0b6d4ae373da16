package app.mail

import app.auth.AuthSession as AccountSettings
import app.compose.ui.JsonObject2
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
                val cached = MailCache.readJson(store, scope, "folders/${folderEntry.cacheKey}.json")
                    ?: return null
                // A missing or zero syncedAt yields null, the same as having no cache at all.
                return cached.optLong(0L, "syncedAt").takeIf { it > 0L }
            }
            else -> {
                val cached = MailCache.readJson(store, scope, "folders/${folderEntry.cacheKey}.json")
                    ?: return null
                val messages = cached.optArray("messages")?.let { array ->
                    buildList<MailMessage> {
                        var i = 0
                        val size = array.values.size
                        while (i < size) {
                            // Entries that are not JSON objects are skipped without error.
                            array.optObject(i)?.let { add(MailCache.parseMessage(it)) }
                            i++
                        }
                    }
                } ?: emptyList()
                return MailMessagesPage(
                    messages,
                    (cached.opt("nextCursor").takeIf { it != JsonObject2.NULL } as? Number)?.toLong(),
                )
            }
        }
    }
}
