package modulus

import app.ui.binding.TaggedTask

/**
 * ZXing's PDF417 ModulusGF under an invented name (package-private in ZXing core): arithmetic in
 * the prime field of [modulus] built from [generator] (PDF417 uses 929 and 3).
 */
class ModulusField(private val modulus: Int, generator: Int) {
    private val expTable = IntArray(modulus)
    private val logTable = IntArray(modulus)

    init {
        var x = 1
        for (i in 0 until modulus) {
            expTable[i] = x
            x = x * generator % modulus
        }
        for (i in 0 until modulus - 1) {
            logTable[expTable[i]] = i
        }
    }

    /** The zero polynomial over this field. */
    val zero: TaggedTask = TaggedTask(this, intArrayOf(0))

    fun add(a: Int, b: Int): Int = (a + b) % modulus

    fun multiply(a: Int, b: Int): Int =
        if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (modulus - 1)]
}
