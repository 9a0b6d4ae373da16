package pool

/** AndroidX's Pools.SimplePool under an invented name. */
typealias Pool = androidx.core.util.Pools.SimplePool<Any>
