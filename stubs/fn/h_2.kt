package fn

import okhttp3.CacheControl

/** OkHttp's CacheControl under its R8 name (the final class is held in [real]). */
class h_2(@JvmField val real: CacheControl) {
    override fun toString(): String = real.toString()
}
