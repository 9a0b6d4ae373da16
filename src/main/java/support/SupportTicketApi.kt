package support

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import okhttp3.Headers.Companion.toHeaders

/**
 * HTTP plumbing of the support service: headers, requests (JSON or multipart with files) and
 * reading picked files. A reply outside 2xx throws; 401 throws UnauthorizedException.
 */
internal object SupportTicketApi {
    /** Path segment or query value, UTF-8 encoded with spaces as %20. */
    @JvmStatic
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /** The headers every support request carries: Basic auth of the app account, JSON accepted. */
    @JvmStatic
    fun headerMap(config: SupportConfig): Map<String, String> {
        val auth = Base64.encodeToString("${config.username}:${config.appPassword}".toByteArray(), Base64.NO_WRAP)
        val headers = linkedMapOf(
            "Authorization" to "Basic $auth",
            "Accept" to "application/json",
            "OCS-APIRequest" to "true",
        )
        config.serverAddress?.let { headers["X-Server-Address"] = it }
        return headers
    }

    /** headerMap as OkHttp headers, for the requests sent through createClient. */
    @JvmStatic
    fun buildHeaders(config: SupportConfig): okhttp3.Headers = headerMap(config).toHeaders()

    /** A plain OkHttp client (the read receipt goes through it). */
    @JvmStatic
    fun createClient(): fn.e0_2 = fn.e0_2()

    /** Opens a ticket and answers its number (ApiClient.createTicket, as a suspend call). */
    suspend fun createTicket(config: SupportConfig, subject: String, message: String, files: List<SupportPendingFile>): String =
        ApiClient().createTicket(config, subject, message, files)

    /** Reads a picked file into memory with its display name and type. */
    @JvmStatic
    fun readUploadFile(context: Context, uri: Uri): SupportPendingFile {
        val resolver = context.contentResolver
        var name: String? = null
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalStateException("Не удалось прочитать файл")
        return SupportPendingFile(
            fileName = name ?: uri.lastPathSegment ?: "file",
            bytes = bytes,
            mimeType = resolver.getType(uri) ?: "application/octet-stream",
        )
    }

    /** Sends a request; body is JSON text, or null. Returns the reply body and its type. */
    fun request(config: SupportConfig, method: String, url: String, json: String? = null): Pair<ByteArray, String> {
        val connection = open(config, url, method)
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return read(connection)
    }

    /** Sends text fields and files as multipart/form-data; files go under "files[]". */
    fun multipart(config: SupportConfig, url: String, fields: Map<String, String>, files: List<SupportPendingFile>): Pair<ByteArray, String> {
        val boundary = "----f7support" + UUID.randomUUID().toString().replace("-", "")
        val body = ByteArrayOutputStream()
        fun line(text: String) = body.write((text + "\r\n").toByteArray())
        for ((key, value) in fields) {
            line("--$boundary")
            line("Content-Disposition: form-data; name=\"$key\"")
            line("")
            line(value)
        }
        for (file in files) {
            line("--$boundary")
            line("Content-Disposition: form-data; name=\"files[]\"; filename=\"${file.fileName.replace("\"", "_")}\"")
            line("Content-Type: ${file.mimeType}")
            line("")
            body.write(file.bytes)
            line("")
        }
        line("--$boundary--")
        val connection = open(config, url, "POST")
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return read(connection)
    }

    private fun open(config: SupportConfig, url: String, method: String): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 30_000
        connection.readTimeout = 60_000
        headerMap(config).forEach { (key, value) -> connection.setRequestProperty(key, value) }
        return connection
    }

    private fun read(connection: HttpURLConnection): Pair<ByteArray, String> {
        try {
            val code = connection.responseCode
            if (code == 401) throw app.account.SessionExpiredException("Session expired")
            if (code !in 200..299) {
                val detail = connection.errorStream?.use { String(it.readBytes()) }.orEmpty()
                throw IllegalStateException("Support HTTP $code ${detail.take(200)}".trim())
            }
            val bytes = connection.inputStream.use { it.readBytes() }
            return bytes to (connection.contentType?.substringBefore(';')?.trim() ?: "")
        } finally {
            connection.disconnect()
        }
    }
}
