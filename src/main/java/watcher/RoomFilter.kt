package watcher

/** The rename dialog's name watcher (kind 5) is the app's kind-picked text watcher. */
typealias RoomFilter = app.ui7.RoomFilter
