package app.checks

/** media3's Assertions.checkArgument under an invented name (media3 is not served here). */
object ArgumentChecks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)
}
