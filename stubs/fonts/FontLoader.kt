package fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** androidx.core's ResourcesCompat font loading (its internal loadFont), handed on to ResourcesCompat.getFont. */
object FontLoader {
    /**
     * Loads the font resource [id] in [style], reusing [value] for the resource lookup; [callback]
     * hears of the result. The two flags (request from a layout inflater, cached only) have no
     * public counterpart and are not used.
     */
    @JvmStatic
    fun loadFont(
        context: Context,
        id: Int,
        value: TypedValue,
        style: Int,
        callback: ResourcesCompat.FontCallback?,
        isRequestFromLayoutInflator: Boolean,
        isCachedOnly: Boolean,
    ): Typeface? = ResourcesCompat.getFont(context, id, value, style, callback)
}
