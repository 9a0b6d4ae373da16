package components

/**
 * Compose foundation's contentType lambda of LazyListScope.items(list) under an invented name: the content type
 * of the item at an index, none (null) as items' default contentType gives.
 */
class ListIndexLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
