package app.collections

/** Compose runtime's MutableVector under an invented name: [content] holds the first [size] values. */
class FilterList {
    @JvmField
    var content = arrayOfNulls<Any>(16)

    @JvmField
    var size = 0

    /** The List view, made once on first use. */
    @JvmField
    var listView: FilterCallback? = null

    fun add(value: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = value
        return true
    }

    fun removeAt(index: Int): Any? {
        val old = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return old
    }

    fun isEmpty(): Boolean = size == 0
}
