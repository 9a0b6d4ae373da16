package callback

/** A suspending one-argument block in compiled form (argument, continuation) -> result, as Room's connection blocks are. */
typealias ValueCallback = kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>
