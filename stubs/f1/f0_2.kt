package f1

/**
 * androidx.collection's MutableObjectList, a small working copy: a is the backing array, b the
 * size; a(element) appends, j(element) removes the first equal element.
 */
class f0_2 {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b: Int = 0

    fun a(element: Any?): Boolean {
        if (b == a.size) a = a.copyOf(b * 2)
        a[b++] = element
        return true
    }

    fun j(element: Any?): Boolean {
        val index = (0 until b).firstOrNull { a[it] == element } ?: return false
        System.arraycopy(a, index + 1, a, index, b - index - 1)
        a[--b] = null
        return true
    }
}
