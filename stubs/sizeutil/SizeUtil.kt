package sizeutil

import android.util.Size
import sizes.SizeMath

/** CameraX's SizeUtil (stand-in: CameraX is not served): size areas and the output-size filter's minimums. */
object SizeUtil {
    /** VGA, the smallest size kept unless the camera's largest is smaller. */
    @JvmField val DEFAULT_MIN_SIZE = Size(640, 480)

    /** Used when even the largest size is below VGA: nothing is too small. */
    @JvmField val FALLBACK_MIN_SIZE = Size(0, 0)

    @JvmStatic
    fun area(size: Size): Int = SizeMath.area(size)
}
