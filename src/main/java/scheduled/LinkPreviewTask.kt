/*
 * Fetches the page off the main thread through the shared HTTP client, scrapes its raw HTML with
 * regular expressions, and merges one preview into a state map shared by all owners.
 */
package scheduled

import app.account.ClientProvider
import app.talk.state.ScheduleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.pelrotra.talk.models.json.opengraph.OpenGraphObject
import ru.pelrotra.talk.models.json.opengraph.Reference
import kotlin.coroutines.Continuation

/**
 * Loads the link preview of [url] (its page's og:title, og:description and og:image, or its title) and stores it in
 * [viewModel]'s links under [ownerKey] (app.call.SuspendTask kind 13). A failed load stores nothing.
 */
class LinkPreviewTask(
    private val viewModel: ScheduleState,
    private val url: String,
    private val ownerKey: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val html = withContext(Dispatchers.IO) {
            // Any network or read failure becomes null, as does a missing body, and the elvis
            // return then skips the update entirely.
            runCatching {
                ClientProvider.httpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
            }.getOrNull()
        } ?: return
        // The pattern needs property before content inside the tag, so a tag written content-first
        // gives null.
        fun meta(name: String) = Regex("<meta[^>]+property=[\"']og:$name[\"'][^>]+content=[\"']([^\"']*)", RegexOption.IGNORE_CASE)
            .find(html)?.groupValues?.get(1)
        val title = meta("title") ?: Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE).find(html)?.groupValues?.get(1)
        val graph = OpenGraphObject(id = url, name = title?.trim(), description = meta("description"), thumb = meta("image"), link = url)
        // Update retries the copy-and-add atomically, so concurrent tasks do not lose each other's
        // entries; a repeated ownerKey replaces its earlier preview.
        viewModel.links.update { it + (ownerKey to Reference(url, graph)) }
    }
}
