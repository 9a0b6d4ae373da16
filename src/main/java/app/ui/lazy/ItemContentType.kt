package app.ui.lazy

/** The content type of the lazy list item at an index (UiEffectLambda kind 3): none given, so null for each of [items]. */
class ItemContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
