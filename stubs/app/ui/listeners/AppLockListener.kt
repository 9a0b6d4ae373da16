package app.ui.listeners

/** The activity the biometric prompt is shown over (androidx.biometric needs a FragmentActivity). */
typealias AppLockListener = androidx.fragment.app.FragmentActivity?
