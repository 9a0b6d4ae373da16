package tasks

/** A call bound to its [argument]. */
interface BoundCall {
    val target: Target
    val argument: Any?

    fun interface Target {
        fun call(argument: Any?): Any?
    }
}
