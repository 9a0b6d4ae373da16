package app.filesystem

/** LazyListScope.items(list)'s key lambda under an R8 name (kind 11): [key] of the item at an index of [items]. */
class i0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val key: Function1<*, *>, private val items: List<*>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (key as (Any?) -> Any?)(items[index])
}
