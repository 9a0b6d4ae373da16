package observers

/** RxJava's Observer (an invented-name stub) over any value. */
typealias StreamObserver = reactive.StreamObserver<Any?>

/** RxJava's MaybeObserver (an invented-name stub) over any value. */
typealias ResultObserver = reactive.MaybeCallback<Any?>
