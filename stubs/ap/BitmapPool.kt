package ap

import android.graphics.Bitmap
import java.util.LinkedList

/** osmdroid's BitmapPool (stand-in: osmdroid is not served): bitmaps kept for reuse. */
class BitmapPool {
    @JvmField
    val bitmaps = LinkedList<Bitmap>()
}
