package websocket

import okhttp3.WebSocket
import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage

/** The signaling server's websocket connection: [sendMessage] sends one text frame. */
class WebSocketInstance(private val socket: WebSocket) {
    fun sendMessage(text: String) {
        socket.send(text)
    }
}

/** A signaling message as the websocket carries it: type "message", the recipient session and the message. */
data class SignalingWrapper(var type: String? = null, var recipient: String? = null, var data: NCSignalingMessage? = null) {
    companion object {
        @JvmStatic
        fun wrap(message: NCSignalingMessage): SignalingWrapper = SignalingWrapper("message", message.to, message)
    }
}
