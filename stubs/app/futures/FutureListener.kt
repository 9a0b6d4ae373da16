package app.futures

/** Guava's FutureCallback under an invented name. */
interface FutureListener {
    fun onSuccess(result: Any?)

    fun onFailure(e: Throwable)
}
