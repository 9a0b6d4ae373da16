package pm

/** kotlinx.coroutines CompletedExceptionally (internal there): a job's final state when it failed with [a]. */
class s_2(@JvmField val a: Throwable, @JvmField val handled: Boolean)
