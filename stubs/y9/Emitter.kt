// Stand-in for a camera library's event emitter (the camera library is not served here); written from its one
// caller, app.compat.DispatchRunnable's default branch, which hands it a code and a payload.
package y9

fun interface Emitter {
    fun emit(code: Int, payload: Any?)
}
