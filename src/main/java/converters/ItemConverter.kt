package converters

/** Converts one value to a list item (items.Item). */
fun interface ItemConverter {
    fun invoke(value: Any?): Any?
}
