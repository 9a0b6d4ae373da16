package app.continuations

/** Play services' Task (stand-in: play-services-tasks is not served), as a continuation receives it. */
interface TaskResult

/** Play services' Continuation: makes the next result from a finished [TaskResult]. */
fun interface TaskContinuation {
    fun then(task: TaskResult): Any?
}
