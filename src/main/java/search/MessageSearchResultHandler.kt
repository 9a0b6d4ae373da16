package search

/** Takes the message search results the dispatcher hands on (its kind 18). */
typealias MessageSearchResultHandler = (Any?) -> Any?
