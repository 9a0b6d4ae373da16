package tasks

/**
 * OkHttp's connection-pool cleanup task under an invented name (kind 2). The pool here
 * (connection.ConnectionPool) keeps no cleanup pass of its own, so the task does nothing and is
 * not run again.
 */
class CleanupRunnable(@JvmField val pool: Any?, name: String, @JvmField val kind: Int) : `in`.a_2(name, true) {
    override fun a(): Long = -1L
}
