package app.callbacks

/** kotlin.jvm.functions.Function1 under a readable name: the same type as dm.ValueCallback2. */
typealias ValueCallback2 = dm.ValueCallback2
