/*
 * Wraps the chat server's OCS HTTP API as extension functions on AuthSession. It covers listing,
 * creating, leaving and deleting rooms; reading, sending, editing, deleting and searching
 * messages; participants, mentions, reactions, favorites and read markers; and uploading an
 * attachment over WebDAV, then sharing it into a room. Most public functions build a URL from
 * buildApiUrl or serverUrl, get an OkHttpClient through createClient and run OkHttp's blocking
 * execute(), so each one holds its caller until the response arrives. GET reads go through
 * requestData and JSON POSTs through postRequest, which both unwrap the ocs envelope. parseRoom,
 * parseMessages and parseMap then turn the data into model objects.
 */
@file:JvmName("TalkApiKt")

package app.talk

import app.account.ClientProvider
import app.auth.AuthSession
import app.core2.ChatRoute
import app.util5.fetchUserId
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// ===== TalkApi helpers =====
private fun AuthSession.buildApiUrl(version: String): String {
    return "${serverUrl.trimEnd('/')}/ocs/v2.php/apps/spreed/api/$version"
}

/**
 * Every public call goes through this, passing the session's username, app password and
 * trustAllCerts flag to ClientProvider; uploadFileAndShare is the one caller that builds its own
 * client.
 */
private fun createClient(session: AuthSession): OkHttpClient {
    return ClientProvider.getOrCreateClient(
        session.username,
        session.appPassword,
        session.trustAllCerts
    )
}

/**
 * Returns an empty map for a null object, so callers can pass an optional messageParameters lookup
 * straight through.
 */
private fun parseMap(o: JSONObject?): Map<String, TalkMessageParameter> {
    if (o == null) return emptyMap()
    val m = mutableMapOf<String, TalkMessageParameter>()
    o.keys().forEach { k ->
        val p = o.optJSONObject(k) ?: return@forEach
        val tp = p.optString("type")
        val nm = p.optString("name")
        // A parameter is kept only if it has a non-blank name, except "geo-location", which is
        // kept even with a blank name; for example {"type":"user","name":""} is dropped.
        if (nm.isBlank() && tp != "geo-location") return@forEach
        m[k] = TalkMessageParameter(tp, nm, p.optString("id"))
    }
    return m
}

/**
 * Sorted newest last message first; with equal timestamps, favorites go first, then display names
 * are compared case-insensitively. For example, rooms with timestamps 200 and 150 order as 200
 * then 150. Two rooms at 0 where only B is a favorite order B first.
 */
fun AuthSession.getRooms(): List<TalkRoom> {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room?includeStatus=true&format=json"
    val data = requestData(client, url)
    // Entries that parseRoom rejects (not an object, or a blank token) are dropped.
    val rooms = (0 until data.length()).mapNotNull { parseRoom(data.optJSONObject(it)) }
    return rooms.sortedWith(Comparator { a, b ->
        when {
            a.lastMessageTimestamp != b.lastMessageTimestamp -> b.lastMessageTimestamp.compareTo(a.lastMessageTimestamp)
            a.isFavorite != b.isFavorite -> if (a.isFavorite) -1 else 1
            else -> a.displayName.lowercase().compareTo(b.displayName.lowercase())
        }
    })
}

/**
 * postRequest returns an empty JSONObject when data is missing or not an object; parseRoom then
 * finds no token and returns null, which becomes the exception below.
 */
fun AuthSession.createOneToOneRoom(targetUserId: String): TalkRoom {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room?format=json"
    val payload = JSONObject().apply {
        put("roomType", 1)
        put("invite", targetUserId)
        put("source", "users")
    }
    val data = postRequest(client, url, payload)
    return parseRoom(data) ?: throw IllegalStateException("Не удалось создать личный чат")
}

/**
 * The participants object only gets a "users" array when ids were given, so an empty list sends
 * "participants":{}.
 */
fun AuthSession.createGroupRoom(roomName: String, participantUserIds: List<String>): TalkRoom {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room?format=json"
    val participants = JSONObject()
    if (participantUserIds.isNotEmpty()) {
        participants.put("users", JSONArray(participantUserIds))
    }
    val payload = JSONObject().apply {
        // Every flag below is sent as 0 and the room name is trimmed before sending.
        put("roomType", 2) // group
        put("roomName", roomName.trim())
        put("readOnly", 0)
        put("listable", 0)
        put("lobbyState", 0)
        put("sipEnabled", 0)
        put("permissions", 0)
        put("recordingConsent", 0)
        put("mentionPermissions", 0)
        put("participants", participants)
    }
    val data = postRequest(client, url, payload)
    return parseRoom(data) ?: throw IllegalStateException("Не удалось создать групповой чат")
}

/** A conversation of roomType (2 group, 3 public) named roomName, with only the creator in it. */
fun AuthSession.createNamedRoom(roomType: Int, roomName: String): TalkRoom {
    // Unlike createGroupRoom, only the type and trimmed name are sent, with no participants or
    // flags.
    val payload = JSONObject().put("roomType", roomType).put("roomName", roomName.trim())
    val data = postRequest(createClient(this), "${buildApiUrl("v4")}/room?format=json", payload)
    return parseRoom(data) ?: throw IllegalStateException("Не удалось создать беседу")
}

/**
 * Participants with a blank actorId are skipped, and a blank displayName falls back to the
 * actorId. Missing participantType and inCall default to 3 and 0, and a blank statusMessage
 * becomes null.
 */
fun AuthSession.getParticipants(roomToken: String): List<TalkParticipant> {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room/$roomToken/participants?includeStatus=true&format=json"
    val data = requestData(client, url)
    val list = (0 until data.length()).mapNotNull { idx ->
        val o = data.optJSONObject(idx) ?: return@mapNotNull null
        val id = o.optString("actorId")
        if (id.isBlank()) return@mapNotNull null
        val actorType = o.optString("actorType")
        val name = o.optString("displayName").ifBlank { id }
        TalkParticipant(
            actorId = id,
            actorType = actorType,
            displayName = name,
            participantType = o.optInt("participantType", 3),
            inCall = o.optInt("inCall", 0),
            status = o.optString("status"),
            statusMessage = o.optString("statusMessage").ifBlank { null }
        )
    }
    // Booleans sort false before true, so compareByDescending puts participants with
    // participantType 1 or 2 ahead of the rest, and each group is then ordered by lowercased
    // display name.
    return list.sortedWith(
        compareByDescending<TalkParticipant> { it.participantType <= 2 }
            .thenBy { it.displayName.lowercase() }
    )
}

fun AuthSession.getMessages(
    roomToken: String,
    lastKnownMessageId: Long,
    looking: Boolean,
    timeoutSec: Int
): List<TalkMessage> {
    val client = createClient(this)
    // looking=true asks for messages after lastKnownMessageId (lookIntoFuture=1); false asks for
    // earlier ones.
    val dir = if (looking) 1 else 0
    // Every fetch sends setReadMarker=1 and a limit of 50, and timeoutSec is passed through as the
    // server's timeout parameter.
    val url = "${buildApiUrl("v1")}/chat/$roomToken?lookIntoFuture=$dir&limit=50&lastKnownMessageId=$lastKnownMessageId&setReadMarker=1&timeout=$timeoutSec&format=json"
    val data = requestData(client, url)
    return parseMessages(data)
}

fun AuthSession.getRecentMessages(roomToken: String): List<TalkMessage> {
    // Starts from id 0 looking into the past with a 30-second timeout, so it yields the latest
    // batch of up to 50 messages.
    return getMessages(roomToken, 0, false, 30)
}

fun AuthSession.sendMessage(roomToken: String, message: String, replyTo: Long?) {
    val client = createClient(this)
    val url = "${buildApiUrl("v1")}/chat/$roomToken?format=json"
    val payload = JSONObject().apply {
        put("message", message)
        // A null or non-positive replyTo omits the key, so 0 means "not a reply".
        if (replyTo != null && replyTo > 0) put("replyTo", replyTo)
    }
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()

    // The response body is not read; only the status decides success, and 201 counts as success.
    client.newCall(req).execute().use { resp ->
        if (resp.code != 201 && !resp.isSuccessful) {
            throw IllegalStateException("Talk send failed: HTTP ${resp.code}")
        }
    }
}

fun AuthSession.editMessage(roomToken: String, messageId: Long, newMessage: String) {
    val text = newMessage.trim()
    // The text is trimmed first, so whitespace-only input fails here with IllegalStateException
    // before any request is made.
    if (text.isEmpty()) error("Сообщение пустое")
    val client = createClient(this)
    val url = "${buildApiUrl("v1")}/chat/$roomToken/$messageId?format=json"
    // The edit is sent as a form-encoded PUT, not JSON like sendMessage.
    val form = FormBody.Builder().add("message", text).build()
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .put(form)
        .build()
    // Only the HTTP status is checked; the OCS envelope in the body is not inspected.
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk edit failed: HTTP ${resp.code}")
    }
}

fun AuthSession.deleteMessage(roomToken: String, messageId: Long) {
    val client = createClient(this)
    val url = "${buildApiUrl("v1")}/chat/$roomToken/$messageId?format=json"
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .delete()
        .build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk delete failed: HTTP ${resp.code}")
    }
}

/**
 * POST on the chat's /read endpoint sets the read marker; markUnread sends DELETE to the same URL.
 */
fun AuthSession.markRoomRead(roomToken: String) {
    val client = createClient(this)
    val url = "${buildApiUrl("v1")}/chat/$roomToken/read?format=json"
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .post("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk read marker failed: HTTP ${resp.code}")
    }
}

fun AuthSession.markUnread(roomToken: String) {
    val client = createClient(this)
    val url = "${buildApiUrl("v1")}/chat/$roomToken/read?format=json"
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .delete()
        .build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk mark unread failed: HTTP ${resp.code}")
    }
}

/**
 * The same favorite URL takes POST to add the room to favorites and DELETE to remove it.
 */
fun AuthSession.setFavorite(roomToken: String, favorite: Boolean) {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room/$roomToken/favorite?format=json"
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .apply { if (favorite) post("{}".toRequestBody("application/json; charset=utf-8".toMediaType())) else delete() }
        .build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk favorite failed: HTTP ${resp.code}")
    }
}

/**
 * Removes only the current user via participants/self, whereas deleteRoom deletes the room itself.
 */
fun AuthSession.leaveRoom(roomToken: String) =
    deleteRequest(createClient(this), "${buildApiUrl("v4")}/room/$roomToken/participants/self?format=json")

fun AuthSession.deleteRoom(roomToken: String) =
    deleteRequest(createClient(this), "${buildApiUrl("v4")}/room/$roomToken?format=json")

/**
 * Sends no Accept header and never reads the body, so only the HTTP status can fail the call.
 */
private fun deleteRequest(client: OkHttpClient, url: String) {
    val req = Request.Builder().url(url).header("OCS-APIRequest", "true").delete().build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk request failed: HTTP ${resp.code}")
    }
}

fun AuthSession.setNotificationLevel(roomToken: String, levelInt: Int) {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room/$roomToken/notify?format=json"
    // The returned data object is discarded; a failure still throws from postRequest.
    postRequest(client, url, JSONObject().put("level", levelInt))
}

fun AuthSession.addParticipant(roomToken: String, userId: String) {
    val client = createClient(this)
    val url = "${buildApiUrl("v4")}/room/$roomToken/participants?format=json"
    // The user is added with source "users"; the result is discarded, and an OCS failure throws.
    postRequest(client, url, JSONObject().put("newParticipant", userId).put("source", "users"))
}

fun AuthSession.getAvatarUrl(userId: String): String {
    // URLEncoder uses form encoding, so the "+" it gives for a space is turned into "%20" for the
    // path. The avatar size in the path is 64.
    val encodedId = URLEncoder.encode(userId, Charsets.UTF_8.name()).replace("+", "%20")
    return "${serverUrl.trimEnd('/')}/index.php/avatar/$encodedId/64"
}

fun AuthSession.addReaction(token: String, messageId: Long, reaction: String) {
    val client = createClient(this)
    // URLEncoder form-encodes the reaction for the query string, and the POST body is an empty
    // JSON object.
    val encodedReaction = URLEncoder.encode(reaction, "UTF-8")
    val url = "${buildApiUrl("v1")}/reaction/$token/$messageId?reaction=$encodedReaction&format=json"
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .post("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
    client.newCall(req).execute().use { resp ->
        if (!resp.isSuccessful) error("Talk request failed: HTTP ${resp.code}")
    }
}

fun AuthSession.getMentions(roomToken: String, query: String): List<TalkMention> {
    val client = createClient(this)
    val encodedQuery = URLEncoder.encode(query, "UTF-8")
    // The search is capped at 8 results and includes user status.
    val url = "${buildApiUrl("v1")}/chat/$roomToken/mentions?search=$encodedQuery&limit=8&includeStatus=true&format=json"
    val data = requestData(client, url)
    return (0 until data.length()).mapNotNull { idx ->
        val o = data.optJSONObject(idx) ?: return@mapNotNull null
        // mentionId falls back to id, and entries with neither are skipped; the label falls back
        // to that same value, and source defaults to "users".
        val mid = o.optString("mentionId").ifBlank { o.optString("id") }
        if (mid.isBlank()) return@mapNotNull null
        TalkMention(
            mentionId = mid,
            id = o.optString("id"),
            label = o.optString("label").ifBlank { mid },
            source = o.optString("source", "users")
        )
    }
}

fun AuthSession.searchUserCandidates(query: String): List<TalkUserCandidate> {
    val q = query.trim()
    // Queries shorter than 2 characters after trimming return an empty list without contacting the
    // server.
    if (q.length < 2) return emptyList()

    val client = createClient(this)
    val encodedQuery = URLEncoder.encode(q, "UTF-8")
    // This uses the core autocomplete endpoint on serverUrl directly, not buildApiUrl, passing
    // empty itemType and itemId and share types 0, 1 and 2.
    val url = "${serverUrl.trimEnd('/')}/ocs/v2.php/core/autocomplete/get?search=$encodedQuery&itemType=&itemId=&shareTypes[]=0&shareTypes[]=1&shareTypes[]=2&format=json"
    val data = requestData(client, url)

    val rawCandidates = (0 until data.length()).mapNotNull { idx ->
        val o = data.optJSONObject(idx) ?: return@mapNotNull null
        val source = o.optString("source")
        val id = o.optString("id")
        // Only "users" results are kept, and the signed-in user is left out by comparing the id
        // with the session username.
        if (source != "users" || id.isBlank() || id == username) return@mapNotNull null

        TalkUserCandidate(
            userId = id,
            displayName = o.optString("label").ifBlank { id },
            source = source
        )
    }

    val seen = HashSet<String>()
    // HashSet.add returns false for an id already seen, so the first candidate for each userId is
    // kept and later duplicates are dropped.
    return rawCandidates.filter { seen.add(it.userId) }
}

fun AuthSession.searchMessages(roomToken: String, query: String): List<TalkMessage> {
    val q = query.trim()
    // As with user search, under 2 trimmed characters returns an empty list with no request.
    if (q.length < 2) return emptyList()
    val client = createClient(this)
    val encodedQuery = URLEncoder.encode(q, "UTF-8")
    // This reuses the chat endpoint with a search parameter and limit 30, and parses results like
    // a normal fetch.
    val url = "${buildApiUrl("v1")}/chat/$roomToken?search=$encodedQuery&limit=30&format=json"
    val data = requestData(client, url)
    return parseMessages(data)
}

fun AuthSession.uploadFileAndShare(
    roomToken: String,
    fileName: String,
    mimeType: String,
    bytes: ByteArray,
    caption: String,
    replyTo: Long?
) {
    val safeName = fileName.trim()
    // A blank name throws IllegalArgumentException, while the empty and oversized checks below
    // throw IllegalStateException through error().
    if (safeName.isBlank()) throw IllegalArgumentException("Имя файла пустое")
    if (bytes.isEmpty()) error("Файл пуст")
    // The limit is 25 × 1024 × 1024 = 26,214,400 bytes; a file of exactly that size passes.
    if (bytes.size > 25 * 1024 * 1024) error("Файл слишком большой (макс. 25 МБ)")

    // Use a dedicated client with longer timeouts for file upload.
    val client = ClientProvider.getOrCreateClient(
        username = username,
        appPassword = appPassword,
        log = trustAllCerts
    ).newBuilder()
        .callTimeout(5, TimeUnit.MINUTES)
        .connectTimeout(5, TimeUnit.MINUTES)
        .readTimeout(6, TimeUnit.MINUTES)
        .build()
    // The WebDAV URLs below are built under this owner id.
    val owner = fetchUserId(this)

    // Talk attachments folder comes from the server capabilities (default: /Talk).
    val talkFolder = run {
        val base = serverUrl.trimEnd('/')
        val url = "$base/ocs/v2.php/cloud/capabilities?format=json"
        val req = Request.Builder()
            .url(url)
            .header("OCS-APIRequest", "true")
            .header("Accept", "application/json")
            .build()
        // Any non-success status or missing body falls back to "/Talk"; a body that is not valid
        // JSON makes JSONObject throw.
        client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return@use "/Talk"
            val body = resp.body?.string() ?: return@use "/Talk"
            val root = JSONObject(body)
            // The folder is read from ocs.data.capabilities.spreed.config.attachments; if any
            // level is missing, attachments is null and the value becomes blank.
            val attachments = root.optJSONObject("ocs")
                ?.optJSONObject("data")
                ?.optJSONObject("capabilities")
                ?.optJSONObject("spreed")
                ?.optJSONObject("config")
                ?.optJSONObject("attachments")
            return@use (attachments?.optString("folder") ?: "").trim().ifBlank { "/Talk" }
        }
    }

    // Only the part after the last slash is used, and a blank result becomes "file". For example,
    // "docs/a.pdf" becomes "a.pdf", and "dir/" becomes "file".
    val baseName = safeName.substringAfterLast('/').trim().ifBlank { "file" }
    var targetPath = buildRoomPath(talkFolder, baseName)

    // Avoid overwriting existing files: pick a unique name.
    run {
        var i = 2
        while (true) {
            // Each candidate path is probed with HEAD; any non-success status counts as free.
            val checkUrl = ChatRoute.davUrl(serverUrl, owner, targetPath.trimStart('/'))
            val req = Request.Builder().url(checkUrl).method("HEAD", null).build()
            val exists = client.newCall(req).execute().use { it.isSuccessful }
            if (!exists) break
            // The suffix goes before the first dot, and names are always rebuilt from baseName.
            // For example, "report.tar.gz" tries "report (2).tar.gz", then "report (3).tar.gz".
            // ".env" has its dot at 0, so it tries ".env (2)".
            val dot = baseName.indexOf('.')
            val next = if (dot > 0) "${baseName.substring(0, dot)} ($i)${baseName.substring(dot)}" else "$baseName ($i)"
            targetPath = buildRoomPath(talkFolder, next)
            i++
        }
    }

    // Ensure target folder exists (MKCOL step-by-step).
    run {
        // Each folder is created in turn from the top down. For example, "/Talk/Sub" sends MKCOL
        // for "Talk" and then for "Talk/Sub".
        val normalized = talkFolder.trimStart('/')
        val segments = normalized.split('/').filter { it.isNotBlank() }
        var acc = ""
        for (seg in segments) {
            acc = if (acc.isEmpty()) seg else "$acc/$seg"
            val url = ChatRoute.davDirUrl(serverUrl, owner, acc).trimEnd('/')
            val req = Request.Builder()
                .url(url)
                .method("MKCOL", ByteArray(0).toRequestBody(null))
                .build()
            // MKCOL responses are closed without being checked, so a folder that already exists
            // does not stop the upload.
            client.newCall(req).execute().use { /* ignore */ }
        }
    }

    // A blank MIME type becomes application/octet-stream; a malformed non-blank one makes
    // toMediaType throw before the upload.
    val mt = (mimeType.ifBlank { "application/octet-stream" }).toMediaType()
    val putUrl = ChatRoute.davUrl(serverUrl, owner, targetPath.trimStart('/'))
    val putReq = Request.Builder()
        .url(putUrl)
        .put(bytes.toRequestBody(mt))
        .build()
    client.newCall(putReq).execute().use { resp ->
        if (!resp.isSuccessful) error("Не удалось загрузить файл: HTTP ${resp.code}")
    }

    // Share the uploaded file to the Talk room, passing caption and reply via talkMetaData.
    val talkMeta = JSONObject().apply {
        if (caption.isNotBlank()) put("caption", caption)
        // Unlike sendMessage, replyTo is written as a string inside talkMetaData, and only when it
        // is positive.
        if (replyTo != null && replyTo > 0) put("replyTo", replyTo.toString())
    }

    val form = FormBody.Builder()
        .add("path", targetPath)
        .add("shareWith", roomToken)
        .add("shareType", "10")
        .add("talkMetaData", talkMeta.toString())
        .build()

    val shareUrl = "${serverUrl.trimEnd('/')}/ocs/v2.php/apps/files_sharing/api/v1/shares"
    val shareReq = Request.Builder()
        .url(shareUrl)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .post(form)
        .build()

    // Besides the HTTP status, the OCS meta status is checked, because a "failure" status reports
    // its message as the error.
    client.newCall(shareReq).execute().use { resp ->
        if (!resp.isSuccessful) error("Не удалось отправить вложение в чат: HTTP ${resp.code}")
        val raw = resp.body?.string().orEmpty()
        val root = JSONObject(raw)
        val meta = root.optJSONObject("ocs")?.optJSONObject("meta")
        val status = meta?.optString("status").orEmpty()
        if (status == "failure") {
            val m = root.optJSONObject("ocs")?.optJSONObject("meta")?.optString("message") ?: "Share failed"
            error(m)
        }
    }
}

/**
 * The HTTP status is checked first, then the ocs envelope is required, and a meta status of
 * "failure" throws with the server's message.
 */
private fun requestData(client: OkHttpClient, url: String): JSONArray {
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .build()
    client.newCall(req).execute().use { resp ->
        val body = resp.body
        if (!resp.isSuccessful || body == null) error("Talk request failed: HTTP ${resp.code}")
        val root = JSONObject(body.string())
        val ocs = root.optJSONObject("ocs") ?: error("Talk request failed: invalid response")
        val meta = ocs.optJSONObject("meta")
        if (meta?.optString("status") == "failure") {
            error(meta?.optString("message") ?: "Talk request failed")
        }
        // data is normalized to an array, so callers can index it uniformly. A single object
        // becomes a one-element array, and null or scalar data becomes an empty array.
        val data = ocs.opt("data")
        return when (data) {
            is JSONArray -> data
            is JSONObject -> JSONArray().put(data)
            else -> JSONArray()
        }
    }
}

/**
 * The checks match requestData, but data is returned as an object; an array or missing data yields
 * an empty JSONObject instead.
 */
private fun postRequest(client: OkHttpClient, url: String, payload: JSONObject): JSONObject {
    val req = Request.Builder()
        .url(url)
        .header("OCS-APIRequest", "true")
        .header("Accept", "application/json")
        .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
    client.newCall(req).execute().use { resp ->
        val raw = resp.body
        if (!resp.isSuccessful || raw == null) error("Talk request failed: HTTP ${resp.code}")
        val root = JSONObject(raw.string())
        val ocs = root.optJSONObject("ocs") ?: error("Talk request failed: invalid response")
        val meta = ocs.optJSONObject("meta")
        if (meta?.optString("status") == "failure") {
            error(meta?.optString("message") ?: "Talk request failed")
        }
        return ocs.optJSONObject("data") ?: JSONObject()
    }
}

private fun parseRoom(o: JSONObject?): TalkRoom? {
    if (o == null) return null
    val token = o.optString("token")
    // Rooms without a token are rejected; the display name falls back from displayName to name,
    // then to the token.
    if (token.isBlank()) return null
    val name = o.optString("displayName").ifBlank { o.optString("name") }
    val lm = o.optJSONObject("lastMessage")
    val params = parseMap(lm?.optJSONObject("messageParameters"))
    // The last message text and its parameters are resolved, turned into preview text and cut to
    // at most 120 characters; a room with no lastMessage starts from an empty string.
    val preview = toPreviewText(resolveMessageParams(lm?.optString("message") ?: "", "", params))
        .take(120)
    return TalkRoom(
        token = token,
        displayName = if (name.isBlank()) token else name,
        type = o.optInt("type", 0),
        unreadMessages = o.optInt("unreadMessages", 0),
        unreadMention = o.optBoolean("unreadMention", false),
        hasCall = o.optBoolean("hasCall", false),
        isFavorite = o.optBoolean("isFavorite", false),
        lastActivity = o.optLong("lastActivity", 0L),
        lastMessagePreview = preview,
        lastMessageTimestamp = lm?.optLong("timestamp", 0L) ?: 0L,
        actorId = o.optString("actorId"),
        actorType = o.optString("actorType"),
        lastReadMessage = o.optLong("lastReadMessage", 0L)
    )
}

private fun parseMessages(data: JSONArray): List<TalkMessage> {
    val list = (0 until data.length()).mapNotNull { idx ->
        val o = data.optJSONObject(idx) ?: return@mapNotNull null
        val id = o.optLong("id", 0L)
        val author = o.optString("actorDisplayName").ifBlank { o.optString("actorId") }
        val message = o.optString("message")
        val ts = o.optLong("timestamp", 0L)
        val messageType = o.optString("messageType", "comment")
        // A replyTo of 0 or less becomes null.
        val replyTo = o.optLong("replyTo", 0L).takeIf { it > 0 }

        // Each reaction key maps to its count, and a count that is not an integer reads as 0.
        val reactions = o.optJSONObject("reactions").let { r ->
            if (r == null) emptyMap()
            else buildMap {
                r.keys().forEach { k -> put(k, r.optInt(k, 0)) }
            }
        }

        val paramsObj = o.optJSONObject("messageParameters")
        val params = parseMap(paramsObj)
        // The attachment is read from the "file" parameter, or from "object" when "file" is
        // absent.
        val fileObj = paramsObj?.optJSONObject("file") ?: paramsObj?.optJSONObject("object")
        val fileId = fileObj?.optString("id")?.ifBlank { null }
        // Blank values become null; the name falls back to "filename" and the MIME type to
        // "mimeType".
        val fileName = fileObj?.optString("name")?.ifBlank {
            fileObj.optString("filename").ifBlank { null }
        }
        val fileMime = fileObj?.optString("mimetype")?.ifBlank {
            fileObj.optString("mimeType").ifBlank { null }
        }
        val fileLink = fileObj?.optString("link")?.ifBlank { null }

        // An entry is dropped only when it has both no positive id and a blank message.
        if (id <= 0L && message.isBlank()) return@mapNotNull null
        TalkMessage(
            id = id,
            actorDisplayName = author,
            actorId = o.optString("actorId"),
            text = message,
            timestamp = ts,
            messageType = messageType,
            status = MessageStatus.SENT,
            replyToId = replyTo,
            reactions = reactions,
            messageParameters = params,
            attachmentFileId = fileId,
            attachmentFileName = fileName,
            attachmentMimeType = fileMime,
            attachmentLink = fileLink
        )
    }
    // Messages are returned oldest first whatever order the server used; sortedBy is stable, so
    // equal timestamps keep their server order.
    return list.sortedBy { it.timestamp }
}
