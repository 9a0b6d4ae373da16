package m0

/** CameraX's FutureCallback under its R8 name: a gets the value, D the failure. */
interface c_2 {
    fun a(result: Any?)

    fun D(e: Throwable)
}
