package capture

/** The executor camera2 compat delivers session callbacks on (a plain Executor). */
typealias CallbackExecutor = java.util.concurrent.Executor
