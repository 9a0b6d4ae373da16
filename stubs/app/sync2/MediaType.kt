package app.sync2

import okhttp3.MediaType.Companion.toMediaType as parse
import okhttp3.MediaType.Companion.toMediaTypeOrNull as parseOrNull

/** OkHttp's MediaType: the companion's parsers give okhttp3.MediaType. */
class MediaType private constructor() {
    companion object {
        fun String.toMediaType(): okhttp3.MediaType = parse()

        fun String.toMediaTypeOrNull(): okhttp3.MediaType? = parseOrNull()
    }
}
