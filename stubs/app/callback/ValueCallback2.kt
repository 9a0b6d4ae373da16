package app.callback

/** kotlin.jvm.functions.Function1 returning Unit, under a readable name. */
typealias ValueCallback2<T> = (T) -> Unit
