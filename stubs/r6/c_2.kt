package r6

/** Library error handler under its R8 name: e gets the error and may rethrow it. */
interface c_2 {
    fun e(error: b_2): Any?
}

/** The library's error type under its R8 name. */
open class b_2(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
