package lf

/** Play services' SuccessContinuation (stand-in type): the next task from a result. */
fun interface TaskContinuation {
    fun then(result: Any?): Task<*>?
}
