package textunit

/** Compose's throwIllegalArgumentException. */
object TextUnitChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
