package graphics

import android.graphics.Bitmap

/** Coil's bitmap helpers under an invented name: byteCount is Bitmap.allocationByteCountCompat. */
object MathUtils {
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
