/*
 * Uploads each content URI, in order, as a multipart form POST to the account's attachments
 * endpoint and returns one Attachment per URI in the same order. For every URI it takes the
 * display name and MIME type from the content resolver, loads the whole stream into memory, sends
 * it and checks the reply for a positive id. Any unreadable file, unsuccessful response or
 * non-positive id throws, which stops the loop and discards the attachments already collected.
 */
package app.mail

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AuthSession
import app.sync2.MediaType.Companion.toMediaType
import app.sync2.MediaType.Companion.toMediaTypeOrNull
import app.sync2.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * execute() and readBytes() block the calling thread even though the function suspends, so callers
 * must pick a suitable dispatcher.
 */
suspend fun uploadAttachments(
    uris: List<Uri>,
    context: Context,
    account: Account2,
    session: AuthSession
): List<Attachment> {
    return buildList {
        for (uri in uris) {
            val cr = context.contentResolver
            // This name is kept when there is no cursor, no row, no such column or a blank value.
            var fileName = "attachment.bin"
            val cursor = cr.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null) {
                cursor.use {
                    if (it.moveToFirst()) {
                        val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (idx >= 0) {
                            val s = it.getString(idx)
                            if (!s.isNullOrBlank()) fileName = s
                        }
                    }
                }
            }
            val mime = cr.getType(uri) ?: "application/octet-stream"
            // The whole file is held as one byte array; a null stream throws.
            val bytes = cr.openInputStream(uri)?.use { it.readBytes() }
                ?: error("Не удалось прочитать файл")
            // A new client is built for every URI rather than shared across the loop.
            val httpClient = account.api.createHttpClient(session)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "attachment",
                    fileName,
                    bytes.toRequestBody(mime.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType())
                )
                .build()
            val request = Request.Builder()
                .url("${account.api.getBaseUrl(session)}/attachments")
                .header("OCS-APIRequest", "true")
                .header("Accept", "application/json")
                .post(body)
                .build()
            // The body is read inside use, before the response is closed, so that the text is
            // still available.
            val responseText = httpClient.newCall(request).execute().use { resp ->
                val responseBody = resp.body
                if (!resp.isSuccessful || responseBody == null) error("Не удалось загрузить вложение (HTTP ${resp.code})")
                responseBody.string()
            }
            val root = vo.c_2(responseText)
            // If the lookup yields null, the top-level object is used as the payload.
            val payload = root.n("data") ?: root
            val id = payload.l(0, "id")
            if (id <= 0) error("Не удалось загрузить вложение")
            add(
                Attachment(
                    id = id,
                    fileName = payload.p("fileName", fileName),
                    mimeType = payload.p("mimeType", mime),
                    AttachmentSource.LOCAL,
                    null,
                    null
                )
            )
        }
    }
}
