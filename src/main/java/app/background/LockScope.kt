package app.background

/** A lock held while one piece of work runs; the work's runner frees it when the work ends. */
class LockScope {
    val lock = Any()
    var held = true

    fun unlock() {
        held = false
    }

    fun release() = synchronized(lock) { unlock() }
}
