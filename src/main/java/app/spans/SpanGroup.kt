package app.spans

/** A group of spanned [items] and an [extra] added to their average span. */
class SpanGroup(@JvmField val items: List<Item>, @JvmField val extra: Int) {
    class Item(@JvmField val span: Int)
}
