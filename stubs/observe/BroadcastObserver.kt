package observe

/** The connectivity receiver's owner: the network type watcher. */
typealias BroadcastObserver = platform.ExecutorHolder
