package keys

/** Wraps a provided value as a Result (kotlin.Result.success). */
object Results {
    @JvmStatic
    fun wrap(value: Any?): Result<Any?> = Result.success(value)
}
