package app.futures

/** Guava's FutureCallback under an invented name. */
typealias FutureListener = com.google.common.util.concurrent.FutureCallback<Any?>
