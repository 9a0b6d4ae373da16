package rxplugins

/** RxJavaPlugins.onError: an error that cannot be delivered. */
fun reportUndeliverableError(error: Throwable) = io.reactivex.plugins.RxJavaPlugins.onError(error)
