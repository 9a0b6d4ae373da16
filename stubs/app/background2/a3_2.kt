package app.background2

/** The lifecycle observer Compose ui's window recomposer registers on the view's lifecycle owner. */
typealias a3_2 = androidx.lifecycle.LifecycleEventObserver
