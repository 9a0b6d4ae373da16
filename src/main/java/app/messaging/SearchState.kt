package app.messaging

/**
 * State of the message search: idle, loading or empty ([SearchStateIdle]), a query under way
 * ([SearchStateSearching]) or the messages found ([SearchStateResults]).
 */
abstract class SearchState
