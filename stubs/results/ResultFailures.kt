package results

/** A failed Result value holding exception. */
fun ResultFailure(exception: Throwable): ResultFailure = ResultFailure.of(exception)
