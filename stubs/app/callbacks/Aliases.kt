package app.callbacks

/** kotlin.jvm.functions.Function0 under a readable name. */
typealias Action = () -> Any?

/** kotlin.jvm.functions.Function1 over untyped values under a readable name. */
typealias ValueCallback = (Any?) -> Any?
