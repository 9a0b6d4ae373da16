package app.filesystem

/** Compose foundation's LazyDsl items(list) contentType wrapper with the default contentType (null) under an invented name. */
@Suppress("UNUSED_PARAMETER")
class ItemKeyLambda(kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
