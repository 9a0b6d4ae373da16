package functions

/** AndroidX arch's Function, any value to any value. */
typealias ValueFunction = androidx.arch.core.util.Function<Any?, Any?>
