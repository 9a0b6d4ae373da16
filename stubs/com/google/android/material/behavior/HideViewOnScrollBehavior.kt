package com.google.android.material.behavior

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Stand-in for Material 1.13's HideViewOnScrollBehavior (the served Material 1.12 has none): b the accessibility
 * manager and c the touch-exploration listener it keeps.
 */
open class HideViewOnScrollBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    @JvmField var b: AccessibilityManager? = null
    @JvmField var c: AccessibilityManager.TouchExplorationStateChangeListener? = null
}
