package ratios

import android.util.Rational

/**
 * CameraX's AspectRatioUtil.CompareAspectRatiosByMappingAreaInFullFovAspectRatioSpace (stand-in:
 * CameraX is not served). Each ratio is mapped into the full field of view (4:3 when unknown);
 * ratios whose area overlaps the target's more come first, then those mismatching it less.
 */
class RatioDistanceComparator(target: Rational?, fullFov: Rational?) : Comparator<Rational> {
    private val fullFov: Rational = fullFov ?: Rational(4, 3)
    private val target: Rational = target ?: this.fullFov

    override fun compare(lhs: Rational, rhs: Rational): Int {
        if (lhs == rhs) return 0
        val l = mapped(lhs)
        val r = mapped(rhs)
        val t = mapped(target)
        val lOverlap = overlap(l, t)
        val rOverlap = overlap(r, t)
        if (lOverlap != rOverlap) return -lOverlap.compareTo(rOverlap)
        val lMismatch = l[0] * l[1] + t[0] * t[1] - 2 * lOverlap
        val rMismatch = r[0] * r[1] + t[0] * t[1] - 2 * rOverlap
        return lMismatch.compareTo(rMismatch)
    }

    /** Width and height of [ratio] cropped into the full field of view. */
    private fun mapped(ratio: Rational): FloatArray {
        val full = fullFov.toFloat()
        val value = ratio.toFloat()
        return when {
            value == full -> floatArrayOf(fullFov.numerator.toFloat(), fullFov.denominator.toFloat())
            value > full -> floatArrayOf(
                fullFov.numerator.toFloat(),
                ratio.denominator.toFloat() * fullFov.numerator / ratio.numerator
            )
            else -> floatArrayOf(
                ratio.numerator.toFloat() * fullFov.denominator / ratio.denominator,
                fullFov.denominator.toFloat()
            )
        }
    }

    private fun overlap(a: FloatArray, b: FloatArray): Float = minOf(a[0], b[0]) * minOf(a[1], b[1])
}
