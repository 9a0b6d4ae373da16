package fg

import android.content.Context
import com.google.android.material.internal.ViewUtils

/** Material ViewUtils under its R8 name: d is dpToPx. */
object o_2 {
    @JvmStatic
    fun d(context: Context, dp: Int): Float = ViewUtils.dpToPx(context, dp)
}
