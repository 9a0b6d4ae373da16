/*
 * Parses login strings. parseCredentials finds every server, user and password marker, orders them
 * by position, and cuts each value up to the next marker before URL-decoding it. stripLoginPrefix
 * removes one of two scheme prefixes and leaves any other string unchanged.
 */
package app.account

import java.net.URLDecoder

object LoginUrlParser {

    val loginFlowPattern = Regex("/login/v2/flow/([A-Za-z0-9]+)")
    val stateTokenPattern =
        Regex("name=[\"']stateToken[\"']\\s+value=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
    val requestTokenPattern =
        Regex("name=[\"']requesttoken[\"']\\s+value=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /**
     * Parses credentials given as `server:<url>&user:<name>&password:<password>`.
     * Values are URL-decoded when possible; the first occurrence of a key wins.
     * Returns null when any required part is missing or blank.
     */
    fun parseCredentials(url: String): CredentialParams? {
        val keys = listOf("server", "user", "password")
        val markers = ArrayList<Marker>()

        for (key in keys) {
            if (url.startsWith("$key:")) {
                // A key at the very start has no leading '&', so its value begins right after
                // "key:"; for "server:" valueAt is 7.
                markers.add(Marker(key, 0, key.length + 1))
            }
            var at = url.indexOf("&$key:")
            while (at >= 0) {
                // For "&user:" found at index 20, the value starts at 20 + 1 + 4 + 1 = 26, past
                // the '&', the key and the colon.
                markers.add(Marker(key, at, at + 1 + key.length + 1))
                // Searching again from at + 1 also collects repeated occurrences of the same key.
                at = url.indexOf("&$key:", at + 1)
            }
        }

        if (markers.isEmpty()) return null
        // Sorting by position lets each value end where the next marker begins, whatever order the
        // keys appear in.
        markers.sortBy { it.at }

        val map = LinkedHashMap<String, String>()
        for ((index, marker) in markers.withIndex()) {
            // For "server:a&user:b", the server value runs from 7 to the "&user:" marker at 8,
            // giving "a"; the last marker runs to the end of the string.
            val nextStart = if (index + 1 < markers.size) markers[index + 1].at else url.length
            val rawValue = url.substring(marker.valueAt, nextStart)
            val decoded = runCatching {
                URLDecoder.decode(rawValue, Charsets.UTF_8.name())
            }.getOrDefault(rawValue)
            // Markers are sorted by position, so the earliest value for a key is the one kept.
            map.putIfAbsent(marker.key, decoded)
        }

        val server = map["server"].orEmpty()
        val username = map["user"].orEmpty()
        val password = map["password"].orEmpty()
        if (server.isBlank() || username.isBlank() || password.isBlank()) return null

        return CredentialParams(server, username, password)
    }

    /** Strips the login and one-time login scheme prefixes. */
    fun stripLoginPrefix(url: String): String = when {
        url.startsWith("f7://login/") -> url.substringAfter("f7://login/")
        url.startsWith("f7://onetime-login/") -> url.substringAfter("f7://onetime-login/")
        else -> url
    }
}
