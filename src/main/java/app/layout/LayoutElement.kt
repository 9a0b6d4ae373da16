package app.layout

/** An element placed by its rank (ItemComparator kind 14). */
class LayoutElement(val rank: Int)
