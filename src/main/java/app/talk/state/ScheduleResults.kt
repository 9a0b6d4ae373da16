package app.talk.state

import model.ChatItem

/** A request for one message succeeded: [item], or null when it gives none (ChatUpdateHandler). */
class ItemLoadedState(val item: ChatItem?)

/** A request for one message failed with [error]. */
class ItemModel(val error: Throwable?)

/** The list request succeeded with [items]. */
class LoadedState(val items: List<*>)

/** The list request failed with [error]. */
class ErrorState(val error: Throwable?)
