package app.wakelock

/** Stand-in: a counted wake lock that TaskDispatcher kind 14 force-releases on timeout. */
interface WakeLockHolder {
    val lock: Any
    val tag: Any?
    var count: Int

    fun isHeld(): Boolean

    fun release()

    fun releaseInternal()
}
