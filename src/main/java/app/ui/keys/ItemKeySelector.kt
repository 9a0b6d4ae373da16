package app.ui.keys

/** The key of a lazy list item (UiEffectLambda kind 3, kind 2 here): the item's text, which a Bundle can save. */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
