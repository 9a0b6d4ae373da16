package q1

import android.view.View
import androidx.compose.foundation.layout.WindowInsets

/**
 * Compose foundation-layout WindowInsetsHolder under its R8 name (stand-in: that class keeps these private):
 * u the access count, v the attach listener it removes once the count reaches 0. w is the WindowInsets
 * companion, which R8 reached through the same name. a(view) counts an access, attaching v at the first.
 */
class h2_2(@JvmField val v: View.OnAttachStateChangeListener) {
    @JvmField var u: Int = 0

    fun a(view: View) {
        if (u == 0) view.addOnAttachStateChangeListener(v)
        u++
    }

    companion object {
        @JvmField val w: WindowInsets.Companion = WindowInsets
    }
}
