package state

/** What a broadcast watcher has seen. */
enum class WatcherState {
    BROADCAST_RECEIVED,
}
