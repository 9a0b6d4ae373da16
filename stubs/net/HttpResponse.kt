package net

/** Retrofit's Response under an invented name: the OkHttp response ([raw]) and the converted [body]. */
class HttpResponse<T>(@JvmField val response: retrofit2.Response<T>) {
    @JvmField
    val raw = Raw(response.raw())

    @JvmField
    val body: T? = response.body()

    class Raw(@JvmField val response: okhttp3.Response) {
        fun isSuccessful(): Boolean = response.isSuccessful
    }
}
