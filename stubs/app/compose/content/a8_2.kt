package app.compose.content

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation

/** Material 3 SnackbarHostState under its R8 name (the final class is held in a): b is showSnackbar(message) in compiled form. */
class a8_2(@JvmField val a: SnackbarHostState) {
    companion object {
        @JvmStatic
        fun b(host: a8_2, message: String, continuation: Continuation<Any?>): Any? {
            val body: suspend () -> Any? = { host.a.showSnackbar(message) }
            @Suppress("UNCHECKED_CAST")
            return (body as (Continuation<Any?>) -> Any?).invoke(continuation)
        }
    }
}
