package app.resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontResources {
    /** The font resource [resId] as a Typeface, or null when it can't be loaded. */
    @JvmStatic
    fun loadFont(context: Context, resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)
}
