package app.ui.listeners

import android.view.accessibility.AccessibilityManager
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

// HideBottomViewOnScrollBehavior's accessibility manager (g) and touch-exploration listener (h), fields of newer
// Material versions; the served Material 1.12 keeps neither, so there is never a listener to remove.
val HideBottomViewOnScrollBehavior<*>.g: AccessibilityManager? get() = null

var HideBottomViewOnScrollBehavior<*>.h: AccessibilityManager.TouchExplorationStateChangeListener?
    get() = null
    @Suppress("UNUSED_PARAMETER") set(value) {}
