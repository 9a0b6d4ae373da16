package rows

/** A lazy list's content type by index (kind 7: items(list) without a contentType, so every row's type is null). */
class RowContentTypeLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        check(kind == 7) { "RowContentTypeLambda kind $kind" }
        return null
    }
}
