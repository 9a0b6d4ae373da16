package rooms

/** Maps a room value to the request that follows it (the dispatcher's kinds 13 and 14). */
typealias RoomRequestFunction = (Any?) -> Any?
