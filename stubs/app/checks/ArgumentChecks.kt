package app.checks

/** media3's Assertions.checkArgument under an invented name. */
object ArgumentChecks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = androidx.media3.common.util.Assertions.checkArgument(expression)
}
