package app.ui4

import android.graphics.Rect
import androidx.media3.ui.DefaultTimeBar

// media3-ui DefaultTimeBar's private scrubber fields under the names AnimationUpdateListener uses (by reflection).

private fun timeBarField(name: String) = DefaultTimeBar::class.java.getDeclaredField(name).apply { isAccessible = true }
private val scrubberScaleField by lazy { timeBarField("scrubberScale") }
private val seekBoundsField by lazy { timeBarField("seekBounds") }

/** DefaultTimeBar.scrubberScale. */
var DefaultTimeBar.animationValue: Float
    get() = scrubberScaleField.getFloat(this)
    set(value) = scrubberScaleField.setFloat(this, value)

/** DefaultTimeBar.seekBounds. */
val DefaultTimeBar.invalidateBounds: Rect get() = seekBoundsField.get(this) as Rect
