package ru.pelrotra.talk.models

/** A request URL with its query parameters. */
data class RetrofitBucket(
    var url: String? = null,
    var queryMap: MutableMap<String, String>? = null,
)
