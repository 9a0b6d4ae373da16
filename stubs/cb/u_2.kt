package cb

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.ContextCompat

/**
 * R8-merged static helpers: Room's appendPlaceholders, Material Components'
 * MaterialResources.getColorStateList and the Material close icon.
 */
object u_2 {
    /** Appends count "?" placeholders separated by commas. */
    @JvmStatic
    fun e(builder: StringBuilder, count: Int) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }

    /** The color state list at index: from its resource when it names one, else from the attributes. */
    @JvmStatic
    fun s(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                ContextCompat.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }

    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Close

    /** WorkManager Data.fromByteArray */
    @JvmStatic
    fun p(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)
}
