package app.avatar

import android.content.Context
import android.util.TypedValue

/** Converts between density-independent and device pixels. */
object DimensionUtils {
    /** dp in pixels for the context's display density. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
