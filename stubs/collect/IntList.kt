package collect

import com.google.common.primitives.ImmutableIntArray

/** Guava's ImmutableIntArray (as Media3's UnsupportedBrandsSniffFailure holds its brands): EMPTY is of(), a new one copyOf(values). */
class IntList(values: IntArray) {
    private val array = ImmutableIntArray.copyOf(values)

    val size: Int get() = array.length()

    val values: IntArray get() = array.toArray()

    companion object {
        @JvmField
        val EMPTY = IntList(IntArray(0))
    }
}
