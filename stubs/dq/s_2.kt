package dq

/**
 * Stand-in under an R8 name for a library receiver that nothing in the sources builds: it takes a
 * flow's results (a value or a kotlin.Result.Failure), handed to it on the main thread by
 * ChatStateHandler kind 1 through androidx.lifecycle.o_2 kind 6.
 */
fun interface s_2 {
    fun a(result: Any?)
}
