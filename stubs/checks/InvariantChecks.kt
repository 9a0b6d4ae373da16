@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checks

/** Compose UI's internal throwIllegalStateException under an invented name. */
object InvariantChecks {
    @JvmStatic
    fun fail(message: String) = androidx.compose.ui.internal.throwIllegalStateException(message)
}
