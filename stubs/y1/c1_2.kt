package y1

import androidx.compose.foundation.gestures.ScrollableState

/**
 * Compose foundation's text field scrollable state (textFieldScrollable's wrapper, internal there):
 * hands on to [state], and can scroll forward/backward while [position]'s offset is below its
 * maximum / above 0.
 */
class c1_2(private val state: ScrollableState, private val position: d1_2) : ScrollableState by state {
    override val canScrollForward: Boolean get() = position.a.w() < position.b.w()
    override val canScrollBackward: Boolean get() = position.a.w() > 0f
}
