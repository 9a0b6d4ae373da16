package validation

import io.reactivex.internal.functions.ObjectHelper

/** RxJava 2's ObjectHelper under an invented name. */
object Validation {
    @JvmStatic
    fun <T> requireNonNull(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)
}
