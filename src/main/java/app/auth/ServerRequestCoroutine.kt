/*
 * Calls the server's OCS endpoints with the credentials of one session, using a client from
 * ClientProvider keyed on them. fetchAuthSession confirms the login by reading the user profile
 * and returns a copy of the session that carries the DAV user id. fetchExternalSites reads the
 * external-sites list and turns each usable entry into an ExternalSite. Both build the endpoint
 * from serverUrl and attach the OCS headers. Failures differ: the profile call throws, the sites
 * call yields an empty list.
 */
package app.auth

import androidx.lifecycle.o1_2

import externalsites.ExternalSite
import externalsites.resolveIconUrl

import app.sync2.n0_2

import app.account.ClientProvider

import ocs.OcsUtils

import camera.p1_2

class ServerRequestCoroutine(private val session: AuthSession) {

    suspend fun fetchAuthSession(): AuthSession {
        // No session to expire yet: a refused login's 401 reaches the check below (and NetworkErrorMapper's message).
        val client = ClientProvider.getOrCreateClient(
            session.username,
            session.appPassword,
            session.trustAllCerts,
            enableSessionExpiry = false
        )

        // trimEnd removes every trailing slash, so a serverUrl ending in "//" is still joined to
        // the path with exactly one.
        val url = "${session.serverUrl.trimEnd('/')}/ocs/v2.php/cloud/user?format=json"

        val request = o1_2(4)
        request.l0(url)
        OcsUtils.addOcsHeaders(request)

        return client.c(request.v()).f().use { response ->
            val code = response.Z
            val body: n0_2? = response.g0
            // A non-success status or a missing body throws before any parsing, with the HTTP code
            // in the message.
            if (!response.d() || body == null) {
                throw IllegalStateException("Auth failed: HTTP $code")
            }

            val json = OcsUtils.parseJson(body.m(), "профиль пользователя")
            val meta = OcsUtils.getMeta(json)

            // A successful HTTP response can still carry a failed OCS meta; the server's message
            // is used then, or the HTTP code when that message is blank.
            if (!OcsUtils.isSuccess(meta)) {
                val errorMessage = meta?.p("message", "") ?: ""
                throw IllegalStateException("Auth failed: ${errorMessage.ifBlank { "HTTP $code" }}")
            }

            // ocs.data.id; если пусто — используется username
            val data = OcsUtils.getData(json)
            val rawId = data?.p("id", "") ?: ""
            val userId = rawId.trim()
            // An id that is empty or only whitespace falls back to username, so the returned
            // session always has a non-null davUserId.
            val davUserId = if (userId.isBlank()) session.username else userId

            // Every other field is copied unchanged from the input session.
            AuthSession(
                serverUrl = session.serverUrl,
                username = session.username,
                appPassword = session.appPassword,
                davUserId = davUserId,
                trustAllCerts = session.trustAllCerts
            )
        }
    }

    suspend fun fetchExternalSites(): List<ExternalSite> {
        val client = ClientProvider.getOrCreateClient(
            session.username,
            session.appPassword,
            session.trustAllCerts
        )
        val serverUrl = session.serverUrl
        val url = serverUrl.trimEnd('/') + "/ocs/v2.php/apps/external/api/v1?format=json"

        val requestBuilder = o1_2(4)
        requestBuilder.l0(url)
        OcsUtils.addOcsHeaders(requestBuilder)
        requestBuilder.M()
        val request: p1_2 = requestBuilder.v()

        // при любой ошибке возвращается пустой список
        return runCatching {
            // runCatching catches exceptions from the call and from parsing, and use closes the
            // response on every path, including the early return.
            client.c(request).f().use { response ->
                val body: n0_2? = response.g0
                if (!response.d() || body == null) {
                    // This non-local return leaves fetchExternalSites itself with an empty list.
                    return emptyList()
                }

                val text = body.m()
                // ответ может быть массивом или объектом с ocs.data
                val items = if (text.trimStart().startsWith("[")) {
                    // A body whose first non-blank character is "[" is read as the list itself;
                    // otherwise the list comes from ocs.data, and an empty one is used when data
                    // is missing or of another type.
                    vo.a_2(text)
                } else {
                    val data = vo.c_2(text).n("ocs")?.j("data")
                    data as? vo.a_2 ?: vo.a_2()
                }

                val sites = ArrayList<ExternalSite>()
                for (index in 0 until items.s.size) {
                    // Entries that are null or have a blank name are skipped.
                    val item = items.e(index) ?: continue
                    val name = item.p("name", "")
                    if (name.isBlank()) continue

                    val icon: String? = item.p("icon", "").ifBlank { null }
                    val redirect = item.l(0, "redirect") == 1
                    var siteUrl = item.p("url", "")
                    val id = item.l(-1, "id")
                    // A redirect entry (redirect == 1) with a URL keeps that URL. Otherwise an id
                    // of 0 or more builds the in-app page, e.g. id 3 gives
                    // ".../index.php/apps/external/3/" even when a URL is set. With no id, a blank
                    // URL drops the entry and a non-blank one is kept.
                    if (!redirect || siteUrl.isBlank()) {
                        if (id >= 0) {
                            siteUrl = serverUrl.trimEnd('/') + "/index.php/apps/external/" + id + "/"
                        } else if (siteUrl.isBlank()) {
                            continue
                        }
                    }
                    // A blank icon was turned into null before resolveIconUrl resolves it against
                    // the server.
                    sites.add(ExternalSite(name, resolveIconUrl(serverUrl, icon), siteUrl))
                }
                sites
            }
        }.getOrDefault(emptyList())
    }
}
