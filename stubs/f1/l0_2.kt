package f1

import androidx.collection.MutableScatterSet

/** androidx.collection MutableScatterSet under its R8 name (the final class is held in real): a and k add, l remove, g isEmpty. */
class l0_2<E> {
    @JvmField val real = MutableScatterSet<E>()

    fun a(element: E): Boolean = real.add(element)

    fun k(element: E): Boolean = real.add(element)

    fun l(element: E): Boolean = real.remove(element)

    fun g(): Boolean = real.isEmpty()
}
