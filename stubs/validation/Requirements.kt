package validation

import io.reactivex.internal.functions.ObjectHelper

/** RxJava's ObjectHelper under an invented name: requireNonNull throws a NullPointerException with the message. */
object Requirements {
    @JvmStatic
    fun <T> requireNonNull(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)
}
