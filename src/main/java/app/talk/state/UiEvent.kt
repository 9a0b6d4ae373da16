package app.talk.state

/**
 * Marker for the one-shot events and actions that the chat screens send to their view models.
 */
interface UiEvent
