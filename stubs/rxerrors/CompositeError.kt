package rxerrors

import io.reactivex.exceptions.CompositeException
import java.util.concurrent.atomic.AtomicReference

/** RxJava's AtomicThrowable: errors gathered into one, until terminated. */
class CompositeError : AtomicReference<Throwable?>() {
    /** Adds [error]; false once terminated. */
    fun addError(error: Throwable): Boolean {
        while (true) {
            val current = get()
            if (current === TERMINATED) return false
            val next = if (current == null) error else CompositeException(current, error)
            if (compareAndSet(current, next)) return true
        }
    }

    /** The gathered error (or null), leaving this terminated. */
    fun terminate(): Throwable? {
        val current = get()
        return if (current === TERMINATED) current else getAndSet(TERMINATED)
    }

    private companion object {
        val TERMINATED: Throwable = Throwable("No further exceptions")
    }
}
