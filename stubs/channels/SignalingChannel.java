package channels;

import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage;

/** The call signalling transport (Talk's websocket or HPB signalling) as the hang-up code sends on it. */
public interface SignalingChannel {
    void send(NCSignalingMessage message);
}
