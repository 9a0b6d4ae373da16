// Stand-in: Compose ui's private InputMethodSession keeps its input connections as weak references; written from its
// caller in ui/input/ComposeLambda.kt.
package node

/** A weak reference to an input connection wrapper (Compose ui's InputMethodSession keeps its connections so). */
typealias Callback = java.lang.ref.WeakReference<observers.Subscription>
