@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t2

/** Compose runtime error helpers: a composeRuntimeError, b error(message); both throw (Kotlin's Nothing). */
object r_2 {
    @JvmStatic
    fun a(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)

    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
