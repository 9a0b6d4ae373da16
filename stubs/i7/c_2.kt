package i7

/** The lifecycle observer LifecycleStartEffect registers, under its R8 name. */
typealias c_2 = androidx.lifecycle.LifecycleEventObserver
