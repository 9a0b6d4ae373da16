package messages

/** Maps a message value to a message or to the request that follows it (the dispatcher's kinds 17 and 27). */
typealias MessageMapper = (Any?) -> Any?
