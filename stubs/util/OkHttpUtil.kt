package util

/** OkHttp's internal Util under an invented name: okHttpName is the library's name in its thread and task names. */
object Util {
    @JvmField
    val okHttpName: String = okhttp3.OkHttpClient::class.java.name.removePrefix("okhttp3.").removeSuffix("Client")
}
