package ql

/** Kotlin stdlib CollectionsKt (collection extensions) under its R8 name. */
object k {
    @JvmStatic fun <T> B0(list: Iterable<T>): T? = list.lastOrNull()
    @JvmStatic fun <T> C0(list: Iterable<T>, element: T): List<T> = list.minus(element)
    @JvmStatic fun <T> D0(list: Collection<T>, elements: Iterable<T>): List<T> = list.plus(elements)
    @JvmStatic fun <T> E0(list: Collection<T>, element: T): List<T> = list.plus(element)
    @JvmStatic fun <T> F0(list: Iterable<T>): List<T> = list.reversed()
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun H0(list: Iterable<*>, comparator: Comparator<*>): List<Any?> = list.sortedWith(comparator as Comparator<Any?>)
    @JvmStatic fun L0(list: Collection<Int>): IntArray = list.toIntArray()
    @JvmStatic fun <T> M0(list: Iterable<T>): List<T> = list.toList()
    @JvmStatic fun <T> N0(list: Collection<T>): MutableList<T> = list.toMutableList()
    @JvmStatic fun <T> Q0(list: Iterable<T>): Set<T> = list.toSet()
    @JvmStatic fun <T> r0(list: Iterable<T>): List<T> = list.drop(1)
    @JvmStatic fun <T> u0(list: Iterable<T>): T = list.first()
    @JvmStatic fun <T> v0(list: Iterable<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> w0(index: Int, list: List<T>): T? = list.getOrNull(index)
}
