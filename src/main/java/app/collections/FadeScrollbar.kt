package app.collections

/** A range of two packed float pairs (start, end) over its data. */
class FadeScrollbar(@JvmField val start: Long, @JvmField val end: Long, @JvmField val data: List<*>?)
