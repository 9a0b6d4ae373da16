/*
 * Unlike ZXing's GenericGFPoly, this stub offers no multiplication by another polynomial, no
 * multiplyByMonomial and no divide, only evaluation, addition or subtraction, and scaling by a
 * field element.
 */
package codec

import app.core3.GaloisField

/**
 * ZXing's GenericGFPoly (its constructor is package-private in the library): a polynomial over
 * [field], highest-degree coefficient first, leading zeros dropped.
 */
class GaloisPoly(val field: GaloisField, coefficients: IntArray) {
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        val firstNonZero = coefficients.indexOfFirst { it != 0 }
        this.coefficients = when {
            coefficients.size == 1 || firstNonZero == 0 -> coefficients
            firstNonZero < 0 -> intArrayOf(0)
            else -> coefficients.copyOfRange(firstNonZero, coefficients.size)
        }
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    fun coefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    fun evaluateAt(a: Int): Int {
        if (a == 0) return coefficient(0)
        if (a == 1) return coefficients.fold(0) { sum, c -> sum xor c }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) result = field.multiply(a, result) xor coefficients[i]
        return result
    }

    fun addOrSubtract(other: GaloisPoly): GaloisPoly {
        require(field == other.field) { "GenericGFPolys do not have same GenericGF field" }
        if (isZero()) return other
        if (other.isZero()) return this
        val (smaller, larger) = if (coefficients.size > other.coefficients.size) other.coefficients to coefficients
        else coefficients to other.coefficients
        val sum = IntArray(larger.size)
        val diff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, diff)
        for (i in diff until larger.size) sum[i] = smaller[i - diff] xor larger[i]
        return GaloisPoly(field, sum)
    }

    fun multiplyBy(scalar: Int): GaloisPoly = when (scalar) {
        0 -> field.zero
        1 -> this
        else -> GaloisPoly(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }
}
