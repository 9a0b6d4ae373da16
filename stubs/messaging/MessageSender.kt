package messaging

import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage

/** The call's signaling message sender (over the signaling websocket). */
interface MessageSender {
    fun send(message: NCSignalingMessage)
}
