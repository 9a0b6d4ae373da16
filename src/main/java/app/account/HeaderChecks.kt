package app.account

/** Header name and value checks: a name is non-empty printable ASCII, a value has no control characters but tab. */
object HeaderChecks {
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        name.forEachIndexed { i, c ->
            require(c in '!'..'~') { FormatUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name) }
        }
    }

    @JvmStatic
    fun checkValue(value: String, name: String) {
        value.forEachIndexed { i, c ->
            require(c == '\t' || c in ' '..'~') { FormatUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) }
        }
    }
}

/** String.format in the US locale. */
object FormatUtil {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(java.util.Locale.US, format, *args)
}
