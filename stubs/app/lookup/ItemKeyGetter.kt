package app.lookup

/** Compose foundation's LazyDsl items(list, key) index wrapper under an invented name: the key of the item at an index. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ItemKeyGetter(kind: Int, private val key: Function1<*, *>, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (key as (Any?) -> Any).invoke(items[index])
}
