@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasklog

import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.taskLog

/** OkHttp's task logger (okhttp3.internal.concurrent.TaskLogger.kt). */
object TaskLog {
    /**
     * The message arrives already built, unlike the library's lazily evaluated block.
     */
    fun log(task: Task, queue: TaskQueue, message: String) = taskLog(task, queue) { message }

    fun formatDuration(ns: Long): String = okhttp3.internal.concurrent.formatDuration(ns)
}
