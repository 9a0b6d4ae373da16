package app.tasks

/** OkHttp's task runner and task (okhttp3.internal.concurrent) under the names its worker runnable uses. */
typealias TaskQueue = okhttp3.internal.concurrent.TaskRunner

typealias Task = okhttp3.internal.concurrent.Task
