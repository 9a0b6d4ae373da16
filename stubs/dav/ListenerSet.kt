package dav

/** A set of listeners, guarded by itself. */
class ListenerSet {
    @JvmField val entries = LinkedHashSet<Any?>()
}
