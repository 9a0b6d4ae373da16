package mappers

/** Maps a search answer to the message search results (the dispatcher's kind 20). */
typealias SearchResultMapper = (Any?) -> Any?
