// Stand-ins for Compose foundation's clickable node internals (their members are internal to the library).
package app.clickable

import androidx.compose.foundation.interaction.PressInteraction
import android.view.ViewConfiguration

/** Compose foundation's AbstractClickableNode as a press reads it: whether the press shows late, and the press shown. */
interface ScrollableHost {
    /** delayPressInteraction(): true inside a scrollable container, where a press may turn into a scroll. */
    fun shouldDelayPress(): Boolean

    var pressInteraction: PressInteraction.Press?
}

/** Compose foundation's TapIndicationDelay. */
object TapTiming {
    @JvmField
    val DELAY: Long = ViewConfiguration.getTapTimeout().toLong()
}
