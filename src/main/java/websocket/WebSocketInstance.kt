package websocket

import com.bluelinelabs.logansquare.LoganSquare
import messaging.MessageSender
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage
import ru.pelrotra.talk.models.json.signaling.settings.FederationSettings
import users.ConversationUser
import java.util.concurrent.CopyOnWriteArraySet

/** The signaling server's websocket connection: [sendMessage] sends one text frame. */
class WebSocketInstance(private val socket: WebSocket) {
    fun sendMessage(text: String) {
        socket.send(text)
    }

    /** Who hears the server's messages and the connection state. */
    val listenerRegistry: ListenerRegistry = ListenerRegistry()

    /** Sends call signaling messages over this connection. */
    val sender: MessageSender = object : MessageSender {
        override fun send(message: NCSignalingMessage) {
            sendMessage(LoganSquare.serialize(SignalingWrapper.wrap(message)))
        }
    }

    private var connected = false
    private var pendingJoin: String? = null

    /** Joins [roomToken] with the Nextcloud session [sessionId]; before the server's hello the join waits for it. */
    fun joinRoom(roomToken: String, sessionId: String?, federation: FederationSettings?) {
        val room = JSONObject().put("roomid", roomToken).put("sessionid", sessionId)
        if (federation != null) {
            room.put("federation", JSONObject().put("signaling", federation.server).put("roomid", federation.roomId))
        }
        val message = JSONObject().put("type", "room").put("room", room).toString()
        synchronized(this) {
            if (!connected) {
                pendingJoin = message
                return
            }
        }
        sendMessage(message)
    }

    internal fun onServerMessage(text: String) {
        if (JSONObject(text).optString("type") != "hello") {
            listenerRegistry.notifySignaling(text)
            return
        }
        val join = synchronized(this) {
            connected = true
            pendingJoin.also { pendingJoin = null }
        }
        join?.let(::sendMessage)
        listenerRegistry.notifyState(true)
    }

    internal fun onDisconnected() {
        synchronized(this) { connected = false }
        listenerRegistry.notifyState(false)
    }
}

/** The listeners of one signaling connection. */
class ListenerRegistry {
    private val signalingListeners = CopyOnWriteArraySet<SignalingListener>()
    private val stateListeners = CopyOnWriteArraySet<StateListener>()

    fun addSignalingListener(listener: SignalingListener) {
        signalingListeners.add(listener)
    }

    fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    internal fun notifySignaling(message: String) = signalingListeners.forEach { it.onSignalingMessage(message) }

    internal fun notifyState(connected: Boolean) = stateListeners.forEach { it.onConnectionChanged(connected) }
}

/** Hears the signaling server's messages (JSON text). */
fun interface SignalingListener {
    fun onSignalingMessage(message: String)
}

/** Hears when the signaling connection is ready (after the server's hello) or lost. */
fun interface StateListener {
    fun onConnectionChanged(connected: Boolean)
}

/** The signaling connections, one per account (Talk's WebSocketConnectionHelper). */
object ConnectionFactory {
    private val client = OkHttpClient()
    private val connections = HashMap<Long, WebSocketInstance>()

    /**
     * The connection of [user] (or of the guest) to the external signaling server [url], opened
     * on first use: it says hello with the signaling [ticket] and then serves joinRoom.
     */
    @JvmStatic
    @Synchronized
    fun getConnection(url: String?, user: ConversationUser, ticket: String?, isGuest: Boolean): WebSocketInstance? {
        if (url.isNullOrEmpty()) return null
        val key = if (isGuest) -1L else user.id ?: -1L
        connections[key]?.let { return it }
        val socketUrl = url.replaceFirst("https://", "wss://").replaceFirst("http://", "ws://")
            .let { if (it.endsWith("/spreed")) it else "$it/spreed" }
        val listener = Listener(user, ticket, isGuest)
        val connection = WebSocketInstance(client.newWebSocket(Request.Builder().url(socketUrl).build(), listener))
        listener.connection = connection
        connections[key] = connection
        return connection
    }

    private class Listener(val user: ConversationUser, val ticket: String?, val isGuest: Boolean) : WebSocketListener() {
        @Volatile
        var connection: WebSocketInstance? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val auth = JSONObject().put("url", user.baseUrl + "/ocs/v2.php/apps/spreed/api/v3/signaling/backend")
            if (!isGuest) auth.put("params", JSONObject().put("userid", user.userId).put("ticket", ticket))
            webSocket.send(JSONObject().put("type", "hello").put("hello", JSONObject().put("version", "1.0").put("auth", auth)).toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            connection?.onServerMessage(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()

        /** A lost connection is forgotten, so the next getConnection opens a new one. */
        private fun drop() {
            val lost = connection ?: return
            synchronized(ConnectionFactory) { connections.values.remove(lost) }
            lost.onDisconnected()
        }
    }
}

/** A signaling message as the websocket carries it: type "message", the recipient session and the message. */
data class SignalingWrapper(var type: String? = null, var recipient: String? = null, var data: NCSignalingMessage? = null) {
    companion object {
        @JvmStatic
        fun wrap(message: NCSignalingMessage): SignalingWrapper = SignalingWrapper("message", message.to, message)
    }
}
