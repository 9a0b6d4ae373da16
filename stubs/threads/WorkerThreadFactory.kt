package threads

/** java.util.concurrent.ThreadFactory under an invented name (CallbackHolder hands it to its ThreadPoolExecutor). */
typealias WorkerThreadFactory = java.util.concurrent.ThreadFactory
