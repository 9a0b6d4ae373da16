package bounds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Compose geometry's Rect(offset, size) with the offset packed as two float bit patterns (x high, y low). */
object BoundsFactory {
    fun of(offset: Long, size: Size): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), size)
}
