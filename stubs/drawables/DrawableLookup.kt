package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** AppCompat's AppCompatResources drawable lookup, handed on to androidx.core's ContextCompat. */
object DrawableLookup {
    @JvmStatic
    fun get(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
