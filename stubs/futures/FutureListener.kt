package futures

/** Guava's FutureCallback under an invented name. */
interface FutureListener<T> {
    fun onSuccess(value: T)
    fun onFailure(e: Throwable)
}
