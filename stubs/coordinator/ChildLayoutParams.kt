package coordinator

/** CoordinatorLayout's LayoutParams. */
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
