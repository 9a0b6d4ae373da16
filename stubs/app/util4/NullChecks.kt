package app.util4

import com.google.android.gms.common.internal.Preconditions

/** Play services' Preconditions under an invented name: check is checkArgument, checkNotNull hands on. */
object NullChecks {
    @JvmStatic
    fun check(condition: Boolean, message: String) {
        require(condition) { message }
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = Preconditions.checkNotNull(reference)
}
