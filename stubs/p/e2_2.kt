package p

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** AppCompat's drawable manager: b() is the shared instance, c(context, id) loads a drawable. */
object e2_2 {
    @JvmStatic
    fun b(): e2_2 = this

    fun c(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
