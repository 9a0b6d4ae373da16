package httpcalls

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** An R8 outline under an invented name: sends [body] of [mediaType] with [method] through [client]. */
object HttpCalls {
    @JvmStatic
    fun send(mediaType: String, body: String, request: androidx.lifecycle.o1_2, method: String, client: OkHttpClient): Response =
        client.newCall(request.Z(method, body.toRequestBody(mediaType.toMediaType())).v().real).execute()
}
