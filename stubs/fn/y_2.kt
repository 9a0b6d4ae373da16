package fn

import okhttp3.HttpUrl

/**
 * OkHttp HttpUrl under its R8 name (the final class is held in [real]): f is pathSegments, f() a
 * builder whose c is the encoded path segments and b builds the url.
 */
class y_2(@JvmField val real: HttpUrl) {
    @JvmField val f: List<String> = real.pathSegments

    fun f(): Builder = Builder(real)

    class Builder(url: HttpUrl) {
        private val real = url.newBuilder()
        @JvmField val c: MutableList<String> = ArrayList(url.encodedPathSegments)

        fun b(): y_2 = y_2(real.encodedPath("/" + c.joinToString("/")).build())
    }
}
