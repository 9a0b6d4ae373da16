package fn

import okhttp3.MediaType

/** OkHttp MediaType under its R8 name (the final class is held in real): b is type, c subtype, a(default) charset(default). */
class a0_2(@JvmField val real: MediaType) {
    @JvmField val b: String = real.type

    @JvmField val c: String = real.subtype

    fun a(defaultValue: java.nio.charset.Charset?): java.nio.charset.Charset? = real.charset(defaultValue)
}
