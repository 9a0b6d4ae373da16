package async

/** Guava's ListenableFuture (as CameraX uses it) under an invented name. */
typealias ListenableWork = com.google.common.util.concurrent.ListenableFuture<*>
