package app.sync2

/** Header fields by index: [size] pairs of name and value, and the last value of a name. */
interface MenuItemsLambda {
    val size: Int

    fun name(index: Int): String

    fun value(index: Int): String

    operator fun get(name: String): String?
}
