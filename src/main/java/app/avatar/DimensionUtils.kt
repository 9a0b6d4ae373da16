package app.avatar

import android.content.Context
import android.util.TypedValue
import ru.torvanex.pelrotra.mobile.R

/** Converts between density-independent and device pixels. */
object DimensionUtils {
    /** dp in pixels for the context's display density. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The icon drawn for a file of [mimeType]: a folder for "inode/directory", else a plain page. */
    @JvmStatic
    fun getIconForMimeType(mimeType: String?): Int =
        if (mimeType == "inode/directory") R.drawable.ic_mimetype_folder else R.drawable.ic_mimetype_file
}
