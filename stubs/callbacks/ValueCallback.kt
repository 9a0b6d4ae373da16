package callbacks

/** kotlin.jvm.functions.Function1 over untyped values under a readable name. */
typealias ValueCallback = (Any?) -> Any?
