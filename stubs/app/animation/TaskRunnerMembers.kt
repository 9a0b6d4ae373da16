@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import java.util.concurrent.Executor

// OkHttp's task runner members under the names its worker runnable (TaskDispatcher) uses; runTask and
// RealBackend's executor are private there, so they are reached by reflection.

private val runTaskMethod by lazy {
    TaskRunner::class.java.getDeclaredMethod("runTask", Task::class.java).apply { isAccessible = true }
}

private val executorField by lazy {
    TaskRunner.RealBackend::class.java.getDeclaredField("executor").apply { isAccessible = true }
}

/** TaskRunner.awaitTaskToRun(). */
fun TaskRunner.nextTask(): Task? = awaitTaskToRun()

/** TaskRunner's private runTask(task). */
fun TaskRunner.Companion.runTask(runner: TaskRunner, task: Task) {
    try {
        runTaskMethod.invoke(runner, task)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}

/** The task's queue. */
val Task.group: TaskQueue? get() = this.queue

/** RealBackend's thread pool. */
val TaskRunner.Backend.executor: Executor get() = executorField.get(this) as Executor
