package futures

/** CameraX's FutureCallback under readable names (m0.FutureCallback's a and b hand on to them). */
interface ResultCallback : m0.FutureCallback {
    fun onResult(result: Any?)

    fun onFailure(t: Throwable?)

    override fun a(result: Any?) = onResult(result)

    override fun b(error: Throwable) = onFailure(error)
}
