package f1

import androidx.collection.MutableScatterSet

/** androidx.collection MutableScatterSet under its R8 name (the final class is held in real): a and k add, l remove, g isEmpty, b and a its slots and control bytes. */
class l0_2<E> {
    @JvmField val real = MutableScatterSet<E>()

    fun a(element: E): Boolean = real.add(element)

    fun k(element: E): Boolean = real.add(element)

    fun l(element: E): Boolean = real.remove(element)

    fun g(): Boolean = real.isEmpty()

    /** The set's slots (ScatterSet.elements). */
    @Suppress("INVISIBLE_REFERENCE")
    val b: Array<Any?> get() = real.elements

    /** The set's control bytes, 8 to a Long (ScatterSet.metadata). */
    @Suppress("INVISIBLE_REFERENCE")
    val a: LongArray get() = real.metadata
}
