package net

/** Retrofit's Response under an invented name: the OkHttp response ([raw]) and the converted [body]. */
class HttpResponse<T>(response: okhttp3.Response, @JvmField val body: T?) {
    @JvmField
    val raw = Raw(response)

    class Raw(@JvmField val response: okhttp3.Response) {
        fun isSuccessful(): Boolean = response.isSuccessful
    }
}
