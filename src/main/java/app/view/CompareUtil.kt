package app.view

/**
 * Null-safe comparisons for the app's comparators: a null sorts before any value.
 */
object CompareUtil {

    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** Orders by each selector's value in turn; the first that differs decides. */
    @JvmStatic
    fun <T> chain(vararg selectors: (T) -> Any?): Comparator<T> = Comparator { a, b ->
        for (selector in selectors) {
            @Suppress("UNCHECKED_CAST")
            val diff = kotlin.comparisons.compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (diff != 0) return@Comparator diff
        }
        0
    }

    /** Compose's Rect(offset, size): both packed as two floats, x or width in the high 32 bits. */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): app.geometry.FileInfo {
        val (left, top) = n3.a_2.unpack(offset)
        val (width, height) = n3.a_2.unpack(size)
        return app.geometry.FileInfo(left, top, left + width, top + height)
    }
}
