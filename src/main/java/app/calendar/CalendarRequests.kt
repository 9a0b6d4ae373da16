package app.calendar

import app.account.CalDavClient
import app.auth.AuthSession
import android.content.ContextWrapper
import app.account.DavEntry
import app.files.WebDavClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * The event editor's look-ups that FolderLoader runs on IO: the cloud folder listing of the
 * attachment picker, attendee matches (the server's user autocomplete, entries with an e-mail), sharees for a
 * calendar share (the sharing API's search) and
 * place suggestions (OpenStreetMap Nominatim search, asked without the account's credentials).
 */
object CalendarRequests {
    /** The entries (folders and files) of the cloud folder at path, relative to the user's files. */
    @JvmStatic
    fun fetchAll(session: AuthSession, path: String): List<CalendarFilesEntry> {
        return davFiles.list(session, path).map {
            DavEntry(it.fileId, it.lastModified, it.size, it.name, it.relativePath, it.mimeType, it.isDirectory, it.favorite)
        }
    }

    // The files screen's WebDAV client; its listing never reads the context (only downloads use
    // the cache folder), so it gets an empty one.
    private val davFiles by lazy { WebDavClient(ContextWrapper(null)) }

    /** Users and e-mail contacts matching query (under 2 characters after trimming: none). */
    @JvmStatic
    fun fetchMatches(session: AuthSession, query: String): List<AttendeeSuggestion> {
        val q = query.trim()
        if (q.length < 2) return emptyList()
        val data = ocs(session, "/ocs/v2.php/core/autocomplete/get?search=" + URLEncoder.encode(q, "UTF-8") +
            "&itemType=&itemId=&shareTypes[]=0&shareTypes[]=4&limit=10&format=json").optJSONArray("data") ?: return emptyList()
        return (0 until data.length()).mapNotNull { i ->
            val o = data.optJSONObject(i) ?: return@mapNotNull null
            // An attendee needs an address: the unique display name when it is one, else the id.
            val email = o.optString("shareWithDisplayNameUnique").takeIf { '@' in it }
                ?: o.optString("id").takeIf { '@' in it } ?: return@mapNotNull null
            AttendeeSuggestion(o.optString("label").ifBlank { email }, email, o.optString("source"))
        }.distinctBy { it.email.lowercase() }
    }

    /** The "ocs" object of the server's answer to a GET of path (with its query). */
    private fun ocs(session: AuthSession, path: String): JSONObject {
        val request = Request.Builder().url(session.serverUrl.trimEnd('/') + path).header("OCS-APIRequest", "true").build()
        CalDavClient.clientFor(session).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return JSONObject(response.body!!.string()).getJSONObject("ocs")
        }
    }

    /**
     * Users and groups matching query (the sharing API's sharee search, under 2 characters after
     * trimming: none), as DAV principals for the calendar share.
     */
    @JvmStatic
    fun fetchSharees(session: AuthSession, query: String): List<CalendarShareeSuggestion> {
        val q = query.trim()
        if (q.length < 2) return emptyList()
        val data = ocs(session, "/ocs/v2.php/apps/files_sharing/api/v1/sharees?search=" + URLEncoder.encode(q, "UTF-8") +
            "&itemType=principals&lookup=false&perPage=10&format=json").getJSONObject("data")
        val result = ArrayList<CalendarShareeSuggestion>()
        for (source in listOf(data.optJSONObject("exact") ?: JSONObject(), data)) {
            for ((key, group) in listOf("users" to false, "groups" to true)) {
                val entries = source.optJSONArray(key) ?: continue
                for (i in 0 until entries.length()) {
                    val entry = entries.optJSONObject(i) ?: continue
                    val id = entry.optJSONObject("value")?.optString("shareWith").orEmpty()
                    if (id.isBlank() || (!group && id == session.username)) continue
                    val principal = "principal:principals/" + (if (group) "groups/" else "users/") + id
                    if (result.none { it.principal == principal }) result += CalendarShareeSuggestion(entry.optString("label").ifBlank { id }, principal, group)
                }
            }
        }
        return result
    }

    /** Places matching query (under 2 characters after trimming: none), at most five. */
    @JvmStatic
    fun fetchSuggestions(query: String): List<LocationSuggestion> {
        val q = query.trim()
        if (q.length < 2) return emptyList()
        val request = Request.Builder()
            .url("https://nominatim.openstreetmap.org/search?format=json&limit=5&q=" + URLEncoder.encode(q, "UTF-8"))
            .header("User-Agent", "Pelrotra-Calendar")
            .header("Accept-Language", "ru")
            .build()
        placesClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val data = JSONArray(response.body!!.string())
            return (0 until data.length()).mapNotNull { i ->
                val address = data.optJSONObject(i)?.optString("display_name").orEmpty()
                if (address.isBlank()) null
                else LocationSuggestion(data.getJSONObject(i).optString("name").ifBlank { address.substringBefore(',') }, address)
            }
        }
    }

    private val placesClient by lazy { OkHttpClient() }
}
