package vectors

/** Compose runtime's MutableVector under an invented name: an array that grows, with its size. */
class GrowableArray<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }

    fun removeLast(): T {
        val item = content[--size]
        content[size] = null
        @Suppress("UNCHECKED_CAST")
        return item as T
    }
}
