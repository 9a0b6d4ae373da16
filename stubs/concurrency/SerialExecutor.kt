package concurrency

/** CameraX's SequentialExecutor under an invented name (only the type is named). */
interface SerialExecutor : java.util.concurrent.Executor
