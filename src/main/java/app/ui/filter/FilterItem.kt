package app.ui.filter

/** A filter chip; its kind gives the label shown on it. */
class FilterItem(@JvmField val kind: FilterKind)

/** A kind of filter, which names its own label. */
fun interface FilterKind {
    fun label(): String
}
