package app.core3

import codec.GaloisPoly

/** ZXing's ReedSolomonException. */
typealias ReedSolomonException = com.google.zxing.common.reedsolomon.ReedSolomonException

/**
 * ZXing's GenericGF (its tables and arithmetic are package-private in the library): GF(size)
 * built from [primitive], with the generator polynomial's base [generatorBase].
 */
class GaloisField(primitive: Int, val size: Int, val generatorBase: Int) {
    val expTable = IntArray(size)
    val logTable = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x = x * 2
            if (x >= size) x = (x xor primitive) and (size - 1)
        }
        for (i in 0 until size - 1) logTable[expTable[i]] = i
    }

    val zero: GaloisPoly = GaloisPoly(this, intArrayOf(0))
    val one: GaloisPoly = GaloisPoly(this, intArrayOf(1))

    fun inverse(a: Int): Int {
        if (a == 0) throw ArithmeticException()
        return expTable[size - logTable[a] - 1]
    }

    fun multiply(a: Int, b: Int): Int =
        if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (size - 1)]
}
