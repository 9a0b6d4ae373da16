package collections

/** Kotlin's CollectionsKt.firstOrNull and plus under readable names. */
object CollectionHelpers {
    @JvmStatic
    fun elementOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun plus(first: Collection<*>, second: Any?): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second as Iterable<*>) }
}

/** Kotlin's MapsKt.getValue (throws NoSuchElementException for a missing key). */
object MapHelpers {
    @JvmStatic
    fun getValue(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
