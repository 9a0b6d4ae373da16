package ah

/** Guava's ListenableFuture under its R8 name. */
typealias c_2 = com.google.common.util.concurrent.ListenableFuture<*>
