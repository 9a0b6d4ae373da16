package d6

import android.util.Size

/** Kind 23: CameraX's CompareSizesByArea under its R8 name (smaller area first). */
class a_2(private val kind: Int) : Comparator<Size> {
    override fun compare(first: Size, second: Size): Int =
        java.lang.Long.signum(first.width.toLong() * first.height - second.width.toLong() * second.height)
}
