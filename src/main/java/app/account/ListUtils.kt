package app.account

/** List helpers: removeIf with a callback that answers a Boolean. */
object ListUtils {
    @JvmStatic
    fun removeIf(list: MutableList<Any?>, filter: (Any?) -> Any?): Boolean = list.removeIf { filter(it) as Boolean }
}
