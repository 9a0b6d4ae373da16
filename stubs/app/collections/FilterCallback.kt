package app.collections

/** MutableVector's List view (asMutableList) under an invented name; it reads the vector as it is now. */
@Suppress("UNUSED_PARAMETER")
class FilterCallback(kind: Int, private val vector: FilterList) : AbstractList<Any?>() {
    override val size: Int get() = vector.size

    override fun get(index: Int): Any? {
        if (index !in 0 until vector.size) throw IndexOutOfBoundsException("Index $index, size ${vector.size}")
        return vector.content[index]
    }
}
