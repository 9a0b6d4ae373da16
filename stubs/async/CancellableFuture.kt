package async

/** Guava's ListenableFuture under an invented name. */
typealias CancellableFuture = com.google.common.util.concurrent.ListenableFuture<*>
