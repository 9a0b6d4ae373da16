package concurrency

/** Guava's ListenableFuture (listenablefuture in pom.xml) as the camera surface code names it. */
typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<*>
