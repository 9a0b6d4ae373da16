package barcode

import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix

/**
 * ZXing's PDF417 BoundingBox under an invented name (package-private in ZXing core): the corners
 * of a barcode in [image] and the rows and columns they span; a missing side is taken as the
 * image's edge.
 */
class Bounds {
    @JvmField var image: BitMatrix? = null
    @JvmField var topLeft: ResultPoint? = null
    @JvmField var bottomLeft: ResultPoint? = null
    @JvmField var topRight: ResultPoint? = null
    @JvmField var bottomRight: ResultPoint? = null
    @JvmField var minX = 0
    @JvmField var maxX = 0
    @JvmField var minY = 0
    @JvmField var maxY = 0

    fun calculateBounds() {
        if (topLeft == null) {
            topLeft = ResultPoint(0f, topRight!!.y)
            bottomLeft = ResultPoint(0f, bottomRight!!.y)
        } else if (topRight == null) {
            val right = (image!!.width - 1).toFloat()
            topRight = ResultPoint(right, topLeft!!.y)
            bottomRight = ResultPoint(right, bottomLeft!!.y)
        }
        minX = minOf(topLeft!!.x, bottomLeft!!.x).toInt()
        maxX = maxOf(topRight!!.x, bottomRight!!.x).toInt()
        minY = minOf(topLeft!!.y, topRight!!.y).toInt()
        maxY = maxOf(bottomLeft!!.y, bottomRight!!.y).toInt()
    }
}
