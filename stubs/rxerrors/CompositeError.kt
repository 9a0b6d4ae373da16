package rxerrors

import io.reactivex.internal.util.ExceptionHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava's AtomicThrowable (final there): errors gathered into one, until terminated, through RxJava's ExceptionHelper. */
class CompositeError : AtomicReference<Throwable?>() {
    /** Adds [error]; false once terminated. */
    fun addError(error: Throwable): Boolean = ExceptionHelper.addThrowable<Any>(this, error)

    /** The gathered error (or null), leaving this terminated. */
    fun terminate(): Throwable? = ExceptionHelper.terminate<Any>(this)
}
