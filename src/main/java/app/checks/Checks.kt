package app.checks

/** Argument checks: a false condition throws IllegalArgumentException with the formatted message. */
object Checks {
    @JvmStatic
    fun checkArgument(condition: Boolean, template: String, value: Long) {
        require(condition) { template.replace("%s", value.toString()) }
    }
}
