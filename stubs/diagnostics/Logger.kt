@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package diagnostics

import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck

/** Compose ui's throwIllegalStateExceptionForNullCheck (checkPreconditionNotNull's failure) under an invented name. */
object Logger {
    @JvmStatic
    fun error(message: String) {
        throwIllegalStateExceptionForNullCheck(message)
    }
}
