package callback

/** kotlin.jvm.functions.Function0 under a readable name: the same type as dm.Action. */
typealias Action = dm.Action

/** kotlin.jvm.functions.Function1 under a readable name: the same type as dm.ValueCallback2. */
typealias ValueCallback2 = dm.ValueCallback2
