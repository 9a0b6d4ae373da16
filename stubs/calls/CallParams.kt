package calls

import androidx.collection.MutableIntSet

/** androidx.collection's MutableIntSet of enabled indices, under an invented name. */
class CallParams(initialCapacity: Int) {
    private val enabled = MutableIntSet(initialCapacity)

    fun markEnabled(index: Int) {
        enabled.add(index)
    }
}
