package sizes

import android.util.Log
import android.util.Rational
import android.util.Size

/** CameraX's AspectRatioUtil (stand-in: CameraX is not served): the standard ratios and the mod-16 ratio match. */
object AspectRatios {
    @JvmField val STANDARD_LANDSCAPE = Rational(4, 3)
    @JvmField val STANDARD_PORTRAIT = Rational(3, 4)
    @JvmField val WIDE_LANDSCAPE = Rational(16, 9)
    @JvmField val WIDE_PORTRAIT = Rational(9, 16)

    /**
     * A size matches a ratio when it has exactly that ratio, or, from VGA up, when the ratio could
     * have been rounded to the size's multiples of 16 (1920x1088 matches 16:9).
     */
    @JvmStatic
    fun matches(ratio: Rational?, size: Size): Boolean {
        if (ratio == null) return false
        if (ratio == Rational(size.width, size.height)) return true
        if (SizeMath.area(size) < 640 * 480) return false
        val width = size.width
        val height = size.height
        val inverse = Rational(ratio.denominator, ratio.numerator)
        return when {
            width % 16 == 0 && height % 16 == 0 ->
                intersects(maxOf(0, height - 16), width, ratio) || intersects(maxOf(0, width - 16), height, inverse)
            width % 16 == 0 -> intersects(height, width, ratio)
            height % 16 == 0 -> intersects(width, height, inverse)
            else -> false
        }
    }

    private fun intersects(height: Int, mod16Width: Int, ratio: Rational): Boolean {
        val ratioWidth = height * ratio.numerator / ratio.denominator.toDouble()
        return ratioWidth > maxOf(0, mod16Width - 16) && ratioWidth < mod16Width + 16
    }
}

/** CameraX's Logger under a readable name: logs to logcat. */
object CameraLogger {
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }
}

/** CameraX's CompareSizesByArea: smaller area first, or larger first when [reverse]. */
class SizeAreaComparator(private val reverse: Boolean) : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        val result = java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        return if (reverse) -result else result
    }
}
