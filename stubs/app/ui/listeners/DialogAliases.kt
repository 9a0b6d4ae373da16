package app.ui.listeners

/** androidx.fragment's DialogFragment, as its dismiss runnable reads it (dismissListener, dialog). */
typealias DismissListenerHolder = androidx.fragment.app.DialogFragment

/** androidx.fragment's FragmentManager, as its commit runnable calls it (executePendingActions). */
typealias BottomSheetController = androidx.fragment.app.FragmentManager
