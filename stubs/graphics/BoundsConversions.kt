package graphics

import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect

/** Compose UI graphics' IntRect.toAndroidRect(). */
object BoundsConversions {
    @JvmStatic
    fun toAndroidRect(bounds: IntRect): Rect = bounds.toAndroidRect()
}
