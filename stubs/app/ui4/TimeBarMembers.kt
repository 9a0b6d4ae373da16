package app.ui4

import android.graphics.Rect
import androidx.media3.ui.DefaultTimeBar

// media3-ui DefaultTimeBar's private scrubber fields under the names AnimationUpdateListener uses (by reflection).

private fun timeBarField(name: String) = DefaultTimeBar::class.java.getDeclaredField(name).apply { isAccessible = true }

/** DefaultTimeBar.scrubberScale. */
var DefaultTimeBar.animationValue: Float
    get() = timeBarField("scrubberScale").getFloat(this)
    set(value) = timeBarField("scrubberScale").setFloat(this, value)

/** DefaultTimeBar.seekBounds. */
val DefaultTimeBar.invalidateBounds: Rect get() = timeBarField("seekBounds").get(this) as Rect
