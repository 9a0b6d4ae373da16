package rx

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Handler creation (HandlerCompat) under an invented name. */
object Exceptions {
    /** An async handler on [looper] (its messages skip vsync barriers). */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
