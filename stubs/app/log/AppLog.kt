package app.log

/** Compose's throwIllegalStateException (InlineClassHelper): reports a broken precondition by throwing. */
object AppLog {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
