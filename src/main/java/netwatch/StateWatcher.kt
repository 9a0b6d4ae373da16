package netwatch

/** A watcher of a state; its owner is told when the state changes. */
class StateWatcher(@JvmField val owner: Owner) {
    fun interface Owner {
        fun onStateChanged()
    }
}

/** Holds the watchers of a state in X. */
class WatcherHost(@JvmField val X: dav.ListenerSet)
