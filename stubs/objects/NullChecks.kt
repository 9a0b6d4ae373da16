package objects

/** RxJava's ObjectHelper under an invented name. */
object NullChecks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
