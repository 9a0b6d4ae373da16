package database

/** Maps a value to a database answer: a row id or the completable that stores it (the dispatcher's other kinds). */
typealias DatabaseFunction = (Any?) -> Any?
