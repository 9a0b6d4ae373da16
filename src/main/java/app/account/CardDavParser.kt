/*
 * Talks to a CardDAV server with PROPFIND requests over OkHttp and turns the multistatus XML into
 * address-book lists and contact records. fetchAddressBooks walks the response with a pull parser,
 * keeping per-response state, resolving each href against the base URL and keeping only
 * collections below it. fetchContacts asks for address-data, unfolds each vCard and reads fields
 * through the shared patterns with findFirst and findAll, building DavContact values.
 * collectCollectionTags uses regexes instead of a parser to build a sorted href=tag fingerprint.
 * The object holds no mutable state, so its patterns are shared by all calls.
 */
package app.account

import app.sync2.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.regex.Pattern

@Suppress("BlockingMethodInNonBlockingContext")
object CardDavParser {

    val fullNamePattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
    val structuredNamePattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
    /**
     * Each property pattern's first group captures the text after the first colon up to the line
     * end, and [^:]* lets parameters such as ;TYPE=work sit between the name and the colon; the
     * name is not anchored to a line start.
     */
    val emailPattern = Pattern.compile("""EMAIL[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    val phonePattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
    val uidPattern = Pattern.compile("""UID[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    val orgPattern = Pattern.compile("""ORG[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    val titlePattern = Pattern.compile("""TITLE[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    val urlPattern = Pattern.compile("""URL[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    val adrPattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
    val bdayPattern = Pattern.compile("""BDAY[^:]*:([^\r\n]+)""", Pattern.CASE_INSENSITIVE)
    /**
     * Compared only after isPlaceholder trims and lowercases its input, so entries must be
     * lowercase.
     */
    val placeholderValues = setOf("contact", "carddav", "", "unknown", "vcard")

    // Regex matcht sowohl den Namen ohne Prefix als auch mit beliebigem Prefix (`(?:\w+:)?`);
    // allein die lokale Tag-Bezeichnung wird ausgewertet.
    val responsePattern = Regex(
        """(?is)<(?:\w+:)?response\b.*?</(?:\w+:)?response>"""
    )
    /**
     * Non-greedy groups take the text of the first matching element in a block, and the (?is)
     * flags make matching case-insensitive and let . cross newlines.
     */
    val hrefPattern = Regex(
        """(?is)<(?:\w+:)?href>(.*?)</(?:\w+:)?href>"""
    )
    val ctagPattern = Regex(
        """(?is)<(?:\w+:)?getctag>(.*?)</(?:\w+:)?getctag>"""
    )
    val syncTokenPattern = Regex(
        """(?is)<(?:\w+:)?sync-token>(.*?)</(?:\w+:)?sync-token>"""
    )

    /**
     * Returns (url, display name) pairs for collections below baseUrl; when none qualify it falls
     * back to one guessed book at baseUrl/contacts named Contacts, so callers never receive an
     * empty list.
     */
    fun fetchAddressBooks(handler: OkHttpClient, baseUrl: String): List<Pair<String, String>> {
        val root = baseUrl
        val xml = propfind(
            handler,
            root,
            """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:" xmlns:card="urn:ietf:params:xml:ns:carddav">
  <d:prop><d:displayname/><d:resourcetype/></d:prop>
</d:propfind>"""
        )
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature("", true)
        parser.setInput(StringReader(xml))
        val books = mutableListOf<Pair<String, String>>()
        // Per-response state, reset at each response start tag so values never leak from one entry
        // into the next.
        var inResponse = false
        var collection = false
        var href = ""
        var displayName = ""
        // Decoded and without a trailing slash, so comparisons ignore slash and percent-encoding
        // differences between baseUrl and returned hrefs.
        val basePath = root.normalizePath()
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // For href and displayname, parser.next() consumes the text event and the loop's
                // own next() then steps past it, so text is read only when it directly follows the
                // start tag.
                XmlPullParser.START_TAG -> when (parser.localName()) {
                    "response" -> { inResponse = true; collection = false; href = ""; displayName = "" }
                    "href" -> if (inResponse) href = if (parser.next() == XmlPullParser.TEXT) parser.text.orEmpty().trim() else ""
                    "displayname" -> if (inResponse) displayName = if (parser.next() == XmlPullParser.TEXT) parser.text.orEmpty().trim() else ""
                    "collection" -> if (inResponse) collection = true
                }
                XmlPullParser.END_TAG -> if (parser.localName() == "response" && inResponse) {
                    if (collection && href.isNotBlank()) {
                        val url = resolveUrl(root, href)
                        val path = url.normalizePath()
                        if (path != basePath && path.startsWith(basePath) && !path.contains("/system/")) {
                            val name = displayName.ifBlank {
                                // Without a display name the last segment after basePath is used,
                                // e.g. /dav/u/work gives work; the default of substringAfterLast
                                // covers a remainder that has no slash.
                                path.substringAfter(basePath).trimEnd('/').substringAfterLast('/', path.substringAfter(basePath).trimEnd('/'))
                            }
                            books += Pair(url, name)
                        }
                    }
                    // Cleared so an href or displayname outside any response is ignored.
                    inResponse = false
                }
            }
            parser.next()
        }
        return books.ifEmpty {
            listOf(Pair(resolveUrl(root, "contacts"), "Contacts"))
        }
    }

    /**
     * source is a (url, label) pair as returned by fetchAddressBooks; the label is copied into
     * every contact's bookName.
     */
    fun fetchContacts(handler: OkHttpClient, source: Pair<String, String>): List<DavContact> {
        val addressBookUrl = source.first
        val sourceLabel = source.second
        // The URL is forced to end in exactly one slash.
        val xml = propfind(
            handler,
            addressBookUrl.trimEnd('/') + "/",
            """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:" xmlns:card="urn:ietf:params:xml:ns:carddav">
  <d:prop><d:getetag/><card:address-data/></d:prop>
</d:propfind>"""
        )
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature("", true)
        parser.setInput(StringReader(xml))
        val result = mutableListOf<DavContact>()
        val vcard = StringBuilder()
        var collecting = false
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> if (parser.localName() == "address-data") {
                    // One buffer is reused for every address-data element, so it is cleared at
                    // each start.
                    vcard.setLength(0)
                    collecting = true
                }
                // Text may arrive in several TEXT events, so it is appended rather than assigned.
                XmlPullParser.TEXT -> if (collecting) vcard.append(parser.text)
                XmlPullParser.END_TAG -> if (parser.localName() == "address-data" && collecting) {
                    collecting = false
                    // Line endings are normalized to \n before unfolding so CRLF and bare CR
                    // vCards are handled alike.
                    val block = vcard.toString()
                        .replace("\r\n", "\n")
                        .replace('\r', '\n')
                    // line unfolding
                    val lines = block.split(*charArrayOf()).fold(StringBuilder()) { sb, line ->
                        if (line.startsWith(' ') || line.startsWith('\t')) {
                            // A continuation line starting with a space or tab loses that one
                            // character and is appended to the previous line; a continuation
                            // before any content is dropped.
                            if (sb.isNotEmpty()) sb.append(line.substring(1))
                        } else {
                            if (sb.isNotEmpty()) sb.append('\n')
                            sb.append(line)
                        }
                        sb
                    }.toString()

                    // Without a UID the hash of the unfolded text is used, so the id stays the
                    // same only while the vCard text is unchanged.
                    val uid = findFirst(uidPattern, lines).ifBlank { lines.hashCode().toString() }
                    // Name fallback order: the formatted name unless it is a placeholder, then the
                    // structured name, then the part of the first email before the @, else the
                    // original formatted value, which may be blank.
                    val fullName = findFirst(fullNamePattern, lines).let { formattedName ->
                        if (formattedName.isNotBlank() && !isPlaceholder(formattedName)) {
                            return@let formattedName
                        }
                        val structured = findFirst(structuredNamePattern, lines)
                        if (structured.isNotBlank()) {
                            val parts = structured.split(*charArrayOf())
                            val family = parts.getOrElse(0) { "" }.trim()
                            val given = parts.getOrElse(1) { "" }.trim()
                            val additional = parts.getOrElse(2) { "" }.trim()
                            // Parts are read as family, given, additional in positions 0 to 2 and
                            // reordered, so family Doe, given John, additional Q gives John Q Doe.
                            val joined = listOf(given, additional, family).filter { it.isNotBlank() }.joinToString(" ")
                            if (joined.isNotBlank() && !isPlaceholder(joined)) {
                                return@let joined
                            }
                        }
                        val email = findFirst(emailPattern, lines)
                        if (email.isNotBlank()) email.substringBefore('@')
                        else formattedName
                    }
                    // findAll drops blanks and duplicates while keeping first-seen order, so the
                    // first entry is the vCard's first usable value.
                    val emails = findAll(emailPattern, lines)
                    val phones = findAll(phonePattern, lines)
                    // Only the first PHOTO line is examined, after unfolding, so a folded base64
                    // payload arrives whole.
                    val photo = lines.lines().firstOrNull { it.startsWith("PHOTO", ignoreCase = true) }
                        ?.let { line ->
                            val separated = line.indexOf(':')
                            if (separated < 0) {
                                null
                            } else {
                                val meta = line.substring(0, separated)
                                val payload = line.substring(separated + 1).trim()
                                when {
                                    payload.isBlank() -> null
                                    // Data URI: the MIME type is the text between data: and the
                                    // first semicolon, defaulting to image/jpeg; without a base64,
                                    // marker substringAfter yields an empty string.
                                    payload.startsWith("data:", ignoreCase = true) -> {
                                        val mimeType = payload.substringAfter("data:", "").substringBefore(';').ifBlank { "image/jpeg" }
                                        parseEmbeddedPhoto(payload.substringAfter("base64,", ""), mimeType)
                                    }
                                    // Photos given as URI references are not fetched and yield no
                                    // photo.
                                    meta.contains("VALUE=URI", ignoreCase = true) -> null
                                    else -> {
                                        // Inline payload: the MIME type comes from TYPE or
                                        // MEDIATYPE parameters and defaults to image/jpeg.
                                        val mimeType = when {
                                            meta.contains("TYPE=PNG", ignoreCase = true) || meta.contains("MEDIATYPE=image/png", ignoreCase = true) -> "image/png"
                                            meta.contains("TYPE=GIF", ignoreCase = true) || meta.contains("MEDIATYPE=image/gif", ignoreCase = true) -> "image/gif"
                                            meta.contains("", ignoreCase = true) || meta.contains("MEDIATYPE=image/webp", ignoreCase = true) -> ""
                                            else -> "image/jpeg"
                                        }
                                        parseEmbeddedPhoto(payload, mimeType)
                                    }
                                }
                            }
                        }

                    // Contacts with neither a name nor an email are skipped.
                    if (fullName.isNotBlank() || emails.isNotEmpty()) {
                        // Only the first email and phone fill the single fields, while all are
                        // joined by newlines; address keeps parts 2 to 6 joined by comma and
                        // space, and an eight-digit birthday such as 19850412 becomes 12.04.1985
                        // while other forms pass through unchanged.
                        result += DavContact(
                            uid = uid,
                            displayName = fullName,
                            email = emails.firstOrNull().orEmpty(),
                            phone = phones.firstOrNull().orEmpty(),
                            bookName = sourceLabel,
                            photoBase64 = photo?.base64.orEmpty(),
                            photoMimeType = photo?.mimeType.orEmpty(),
                            organization = findFirst(orgPattern, lines).takeIf { it.isNotBlank() }?.split(*charArrayOf())?.firstOrNull()?.trim().orEmpty(),
                            title = findFirst(titlePattern, lines),
                            address = findFirst(adrPattern, lines).takeIf { it.isNotBlank() }
                                ?.split(*charArrayOf())
                                ?.let { parts ->
                                    listOf(parts.getOrNull(2), parts.getOrNull(3), parts.getOrNull(4), parts.getOrNull(5), parts.getOrNull(6))
                                        .mapNotNull { it?.trim()?.takeIf(String::isNotBlank) }
                                        .joinToString(", ")
                                }.orEmpty(),
                            website = findFirst(urlPattern, lines),
                            birthday = findFirst(bdayPattern, lines).takeIf { it.isNotBlank() }?.let { raw ->
                                if (raw.length == 8 && raw.all(Char::isDigit)) {
                                    "${raw.substring(6, 8)}.${raw.substring(4, 6)}.${raw.substring(0, 4)}"
                                } else {
                                    raw
                                }
                            }.orEmpty(),
                            emails = emails.joinToString("\n"),
                            phones = phones.joinToString("\n"),
                        )
                    }
                }
            }
            parser.next()
        }

        // All entries are parsed, but only the first 500 in response order are returned.
        return result.take(500)
    }

    /**
     * True for blank text or a listed value after trim and lowercase, e.g. " Contact " is a
     * placeholder.
     */
    fun isPlaceholder(value: String): Boolean {
        val normalized = value.trim().lowercase()
        if (normalized.isBlank()) return true
        return normalized in placeholderValues
    }

    /**
     * Returns group 1 of the first match, trimmed, or an empty string when nothing matches or the
     * group is absent.
     */
    fun findFirst(pattern: Pattern, text: String): String {
        val matcher = pattern.matcher(text)
        return if (matcher.find()) matcher.group(1)?.trim().orEmpty() else ""
    }

    fun findAll(pattern: Pattern, text: String): List<String> {
        val matcher = pattern.matcher(text)
        val values = mutableListOf<String>()
        while (matcher.find()) {
            val value = matcher.group(1)?.trim().orEmpty()
            if (value.isNotBlank()) values += value
        }
        return values.distinct()
    }

    // Lokaler Tag-Name ohne Namespace-Prefix
    fun XmlPullParser.localName(): String = name.substringAfter(':')

    // Ordnet jedem <response>-Eintrag (href) seinen getctag bzw. sync-token zu, sortiert als "href=tag"-Zeilen.
    fun collectCollectionTags(xml: String): String {
        // A sorted set deduplicates and orders entries, so two responses listing the same
        // collections in a different order give the same string.
        val entries = sortedSetOf<String>()
        for (match in responsePattern.findAll(xml)) {
            val block = match.value
            val href = hrefPattern.find(block)?.groupValues?.get(1)?.trim().orEmpty()
            // getctag is preferred; sync-token is used only when a block has no getctag.
            val tag = (ctagPattern.find(block)?.groupValues?.get(1)
                ?: syncTokenPattern.find(block)?.groupValues?.get(1))?.trim().orEmpty()
            // Entries missing either part are skipped; a kept one looks like /dav/u/work/=42.
            if (href.isNotBlank() && tag.isNotBlank()) {
                entries += "$href=$tag"
            }
        }
        return entries.joinToString("\n")
    }

    /**
     * Depth 1 asks for the collection and its direct children; the raw XML body is returned.
     */
    fun propfind(handler: OkHttpClient, url: String, xmlBody: String): String {
        val request = Request.Builder()
            .url(url)
            .header("Depth", "1")
            .method("PROPFIND", xmlBody.toRequestBody("application/xml; charset=utf-8".toMediaType()))
            .build()
        handler.newCall(request).execute().use { response ->
            if (response.code !in 200..299 && response.code != 207) {
                error("CardDAV error HTTP ${response.code}")
            }
            // use() closes the response after the body is read, and an empty body also throws.
            val body = response.body?.string().orEmpty()
            if (body.isBlank()) {
                error("CardDAV empty response")
            }
            return body
        }
    }

    fun resolveUrl(base: String, path: String): String {
        if (path.startsWith("http")) return path
        if (path.startsWith("/")) {
            val root = URI(base)
            return "${root.scheme}://${root.rawAuthority}" + path
        }
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }

    fun String.normalizePath(): String {
        // Full URLs are reduced to their path; other strings are taken as paths already.
        val path = if (contains("://")) URI(this).path.orEmpty() else this
        return try {
            // URLDecoder also turns + into a space; if decoding throws, the raw path is used with
            // trailing slashes trimmed.
            URLDecoder.decode(path, Charsets.UTF_8.name()).trimEnd('/')
        } catch (e: Exception) {
            path.trimEnd('/')
        }
    }

    /**
     * Decodes and re-encodes the payload so the stored base64 uses the standard alphabet without
     * line breaks; blank, undecodable or empty data gives null.
     */
    internal fun parseEmbeddedPhoto(raw: String, mimeType: String): ParsedContactPhoto? {
        val cleaned = Pattern.compile("").matcher(raw).replaceAll("")
        if (cleaned.isBlank()) return null
        // runCatching turns malformed base64 into null instead of an exception.
        val bytes = runCatching { Base64.getDecoder().decode(cleaned) }
            .getOrNull() ?: return null
        if (bytes.isEmpty()) return null
        return ParsedContactPhoto(
            base64 = Base64.getEncoder().encodeToString(bytes),
            mimeType = mimeType
        )
    }

}
