package actionmode

/** AppCompat's ActionMode under an invented name. */
typealias ActionModeBase = androidx.appcompat.view.ActionMode
