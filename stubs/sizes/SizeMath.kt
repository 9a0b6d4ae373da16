package sizes

import android.util.Size

/** CameraX's SizeUtil: size arithmetic. */
object SizeMath {
    @JvmField
    val defaultSize = Size(0, 0)

    /** Width times height; no size has none. */
    @JvmStatic
    fun area(size: Size?): Int = if (size == null) 0 else size.width * size.height
}
