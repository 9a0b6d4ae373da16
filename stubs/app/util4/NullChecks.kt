package app.util4

/** Play services' Preconditions under an invented name: check is checkArgument. */
object NullChecks {
    @JvmStatic
    fun check(condition: Boolean, message: String) {
        require(condition) { message }
    }
}
