package node

/** A weak reference to an input connection wrapper (Compose ui's InputMethodSession keeps its connections so). */
typealias Callback = java.lang.ref.WeakReference<observers.Subscription>
