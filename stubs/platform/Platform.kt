package platform

/** OkHttp's Platform under an invented name: logWarning reports a leaked closeable with the stack trace taken when it was opened. */
class Platform {
    fun logWarning(callStackTrace: Any?, message: String) {
        okhttp3.internal.platform.Platform.get().logCloseableLeak(message, callStackTrace)
    }

    companion object {
        @JvmField
        val current = Platform()
    }
}
