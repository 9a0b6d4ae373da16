package `in`

/** OkHttp's TaskRunner under its R8 name. */
typealias c_2 = okhttp3.internal.concurrent.TaskRunner
