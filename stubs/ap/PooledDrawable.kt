package ap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** osmdroid's ReusableBitmapDrawable (stand-in): a bitmap drawable counting its users, whose bitmap goes back to the pool once recycled. */
class PooledDrawable(bitmap: Bitmap) : BitmapDrawable(null as Resources?, bitmap) {
    @JvmField
    var useCount = 0

    @JvmField
    var recycled = false
}
