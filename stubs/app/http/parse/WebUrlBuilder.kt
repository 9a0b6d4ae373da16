package app.http.parse

import app.http.WebUrl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** OkHttp's HttpUrl.Builder under an invented name (the int is the R8 constructor's unused marker). */
class WebUrlBuilder(marker: Int) {
    private var url: HttpUrl? = null

    /** Parses [input], resolved against [base] when given; throws IllegalArgumentException when it is not a URL. */
    fun parse(base: WebUrl?, input: String): WebUrlBuilder {
        url = base?.url?.resolve(input) ?: input.toHttpUrl()
        return this
    }

    fun build(): WebUrl = WebUrl(checkNotNull(url) { "no url" })
}
