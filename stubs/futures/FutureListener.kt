package futures

/** Guava's FutureCallback under an invented name. */
typealias FutureListener<T> = com.google.common.util.concurrent.FutureCallback<T>
