package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.ClientProvider
import app.auth.AuthSession
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/** An entry of a server catalog list. */
data class CatalogEntry(val id: String, val name: String)

/** Which catalog list to load: an OCS path (below the server's /ocs/v2.php/) read with [session]'s credentials. */
data class CatalogRequest(val session: AuthSession, val path: String)

/** The catalog's entries and the selected one. */
data class CatalogState(
    val items: List<*> = emptyList<CatalogEntry>(),
    val selected: CatalogEntry? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedId: String? = null,
    val defaultId: String? = null,
    val needsReLogin: Boolean = false,
    val entries: List<CatalogEntry> = emptyList(),
)

/** The catalog's view model (SuspendTask kind 15 loads its entries and keeps the selection). */
class CatalogViewModel : ViewModel() {
    val state = sm.x0_2(CatalogState())

    /** The OCS list of catalogs (app.call.SuspendTask kind 14 fetches it); a catalog's entries are at "<listPath>/<id>". */
    var listPath = ""

    val api = Api()

    inner class Api {
        fun fetch(session: AuthSession): List<CatalogEntry> = CatalogSource.load(CatalogRequest(session, listPath))
    }

    /** Loads the entries of catalog [id] into the state; a failure keeps the old ones and shows its message. */
    fun loadEntries(session: AuthSession, id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { CatalogSource.load(CatalogRequest(session, listPath.trimEnd('/') + "/" + id)) }
                .onSuccess { entries -> state.update { it.copy(entries = entries) } }
                .onFailure { e -> state.update { it.copy(error = e.message) } }
        }
    }
}

/** The catalogs last fetched (app.call.SuspendTask kind 14). */
object CatalogCache {
    @Volatile
    @JvmStatic
    var entries: List<CatalogEntry> = emptyList()
}

/** Loads a catalog list from the server. */
object CatalogSource {
    /**
     * The entries of [request]'s OCS list (blocking: callers run it off the main thread). Each object of
     * the response's ocs.data gives its id and its name (or title, or displayName, or the id).
     * Throws on an HTTP or OCS failure.
     */
    @JvmStatic
    fun load(request: CatalogRequest): List<CatalogEntry> {
        val session = request.session
        val client = ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
        val url = "${session.serverUrl.trimEnd('/')}/ocs/v2.php/${request.path.trimStart('/')}"
        val call = Request.Builder().url(url).header("OCS-APIRequest", "true").header("Accept", "application/json").build()
        client.newCall(call).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) error("Catalog request failed: HTTP ${response.code}")
            val ocs = JSONObject(body.string()).optJSONObject("ocs") ?: error("Catalog request failed: invalid response")
            if (ocs.optJSONObject("meta")?.optString("status") == "failure") {
                error(ocs.optJSONObject("meta")?.optString("message") ?: "Catalog request failed")
            }
            val data = ocs.opt("data") as? JSONArray ?: return emptyList()
            return (0 until data.length()).mapNotNull { data.optJSONObject(it) }.map { entry ->
                val id = entry.opt("id")?.toString().orEmpty()
                val name = listOf("name", "title", "displayName").map { entry.optString(it) }.firstOrNull { it.isNotEmpty() } ?: id
                CatalogEntry(id, name)
            }
        }
    }
}
