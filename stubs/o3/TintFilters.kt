package o3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

/** The platform filter of ColorFilter.tint, for o3.k (Color and BlendMode in their JVM form). */
object TintFilters {
    @JvmStatic
    @JvmName("tint")
    fun tint(color: Color, blendMode: BlendMode): android.graphics.ColorFilter =
        ColorFilter.tint(color, blendMode).asAndroidColorFilter()
}
