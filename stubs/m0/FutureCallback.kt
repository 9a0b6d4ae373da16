package m0

/** CameraX's FutureCallback: a gets the future's value, b its failure. */
interface FutureCallback {
    fun a(result: Any?)

    fun b(error: Throwable)
}
