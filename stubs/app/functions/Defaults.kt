package app.functions

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/** RxJava 2's Functions under a readable name: the missing-error handler and the empty completion action. */
object Defaults {
    @JvmField val errorHandler: Consumer<Throwable> = Functions.ON_ERROR_MISSING
    @JvmField val emptyAction: io.reactivex.functions.Action = Functions.EMPTY_ACTION
}
