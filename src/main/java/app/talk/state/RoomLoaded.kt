/*
 * UI event that carries a loaded RoomOverall conversation.
 */
package app.talk.state

import ru.pelrotra.talk.models.json.conversations.RoomOverall

class RoomLoaded(val roomOverall: RoomOverall) : UiEvent
