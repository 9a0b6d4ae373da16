package platform

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import semantics.SemanticsEntry

/** Stand-in for Compose UI's accessibility delegate of a host view: its semantics nodes and their scroll axes. */
class Dispatch(val view: View) {
    class Tracked(val info: AccessibilityNodeInfo)

    var firstTrackedId = View.NO_ID
    var secondTrackedId = View.NO_ID
    var firstTrackedInfo: Tracked? = null
    var secondTrackedInfo: Tracked? = null
    val horizontalAxes = HashMap<Int, ScrollAxisRange>()
    val verticalAxes = HashMap<Int, ScrollAxisRange>()
    var nodes: Map<Int, SemanticsEntry> = emptyMap()

    fun currentNodes(): Map<Int, SemanticsEntry> = nodes

    fun toVirtualId(semanticsId: Int): Int = semanticsId

    fun boundsOf(entry: SemanticsEntry): Rect = entry.bounds

    fun notifySubtreeChanged(layoutNode: Any) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}

/** A scrolled node's axes and the values last reported for them. */
class ScrollingViewOverlay(val semanticsId: Int) {
    var horizontalAxis: ScrollAxisRange? = null
    var verticalAxis: ScrollAxisRange? = null
    var lastHorizontal: Float? = null
    var lastVertical: Float? = null
}

typealias HostView = View

typealias LifecycleWatcher = androidx.lifecycle.LifecycleObserver
