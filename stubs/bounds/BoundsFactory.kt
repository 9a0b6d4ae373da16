package bounds

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Compose geometry's Rect(offset, size) with the offset packed as two float bit patterns (x high, y low). */
object BoundsFactory {
    fun of(offset: Long, size: Size): Rect =
        Rect(n3.a_2.unpack(offset), size)
}
