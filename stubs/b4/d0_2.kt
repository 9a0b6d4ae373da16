package b4

/**
 * Compose foundation's item key lambda of LazyListScope.items(list, key) under its R8 name: the
 * key of the item at an index is the selector applied to that item.
 */
class d0_2(private val kind: Int, private val selector: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
