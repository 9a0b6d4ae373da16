package cu

/** LazyListScope.items(list)'s content type lambda with the default content type, under its R8 name (kind 6): null for every item of [items]. */
class x_2(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
