package support

/** CameraX's Threads (checkMainThread), the stub checks.Exceptions. */
typealias Threads = checks.Exceptions
