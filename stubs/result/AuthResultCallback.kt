package result

/** androidx.activity's ActivityResultCallback, as the dispatcher implements it for an authorization result. */
interface AuthResultCallback {
    fun onAuthResult(t: Any?)
}
