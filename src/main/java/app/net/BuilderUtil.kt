package app.net

import androidx.lifecycle.o1_2
import app.sync2.CallEventHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object BuilderUtil {
    /** Sends [body] as [contentType] with [method] on the built [request] through [client]; the caller closes the response. */
    @JvmStatic
    fun send(contentType: String, body: String, request: o1_2, method: String, client: CallEventHandler): Response =
        client.newCall(request.Z(method, body.toRequestBody(contentType.toMediaType())).v()).execute()
}
