package androidx.lifecycle

/** ViewModelProvider.Factory. */
typealias q1_2 = ViewModelProvider.Factory

/** ViewModelProvider.Factory. */
typealias e1_2 = ViewModelProvider.Factory

/** ViewModelProvider. */
typealias s1_2 = ViewModelProvider
