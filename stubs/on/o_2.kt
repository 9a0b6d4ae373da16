package on

import okhttp3.internal.platform.Platform

/** OkHttp's Platform under its R8 name: a the current one, j logs at a level. */
class o_2 private constructor(@JvmField val real: Platform) {
    companion object {
        @JvmField val a = o_2(Platform.get())

        @JvmStatic fun j(platform: o_2, message: String, level: Int) = platform.real.log(message, level, null)
    }
}
