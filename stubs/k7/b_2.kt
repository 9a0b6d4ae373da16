package k7

/** CreationExtras (lifecycle viewmodel). */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
