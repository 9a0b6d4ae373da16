/*
 * Success result holding the loaded room, printed as Success(room=...).
 */
package app.chat.presenter

import ru.pelrotra.talk.models.json.conversations.RoomOverall

data class RoomSuccess(val room: RoomOverall) : EmojiPageView() {
    override fun toString(): String = "Success(room=$room)"
}
