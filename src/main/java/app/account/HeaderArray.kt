package app.account

import app.sync2.MenuItemsLambda

/** Header fields as alternating names and values; a name's last value wins in [get]. */
class HeaderArray(private val namesAndValues: Array<String>) : MenuItemsLambda {
    override val size: Int
        get() = namesAndValues.size / 2

    override fun name(index: Int): String = namesAndValues[index * 2]

    override fun value(index: Int): String = namesAndValues[index * 2 + 1]

    override fun get(name: String): String? =
        (size - 1 downTo 0).firstOrNull { name.equals(name(it), ignoreCase = true) }?.let { value(it) }
}
