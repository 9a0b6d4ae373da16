package app.futures

/** CameraX's Futures.immediateFuture(null). */
object ImmediateFutures {
    @JvmField
    val completedVoid = futures.ImmediateResult.EMPTY
}

/** Guava's FutureCallback: the value of a future that completed, or its failure. */
typealias OutcomeListener<V> = com.google.common.util.concurrent.FutureCallback<V>
