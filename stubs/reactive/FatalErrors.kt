package reactive

/** RxJava's fatal-error check under an invented name. */
object FatalErrors {
    @JvmStatic
    fun throwIfFatal(e: Throwable) = io.reactivex.exceptions.Exceptions.throwIfFatal(e)
}
