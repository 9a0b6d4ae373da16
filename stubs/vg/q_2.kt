package vg

/** Guava's CollectPreconditions under its R8 name: c = checkNonnegative(value, name). */
object q_2 {
    @JvmStatic
    fun c(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}
