package app.account

/** A list kept per URL (a cookie jar's shape): what a response saves and what a request loads. */
interface Headers {
    fun saveFromResponse(url: HttpUrl, cookies: List<Any?>)

    fun loadForRequest(url: HttpUrl): List<Any?>
}
