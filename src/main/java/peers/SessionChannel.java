package peers;

import ru.pelrotra.talk.models.json.signaling.DataChannelMessage;

/** A peer's data channel in a call: the peer's session id, its media type ("video" or "screen"), and the send of a message. */
public abstract class SessionChannel {
    public final String sessionId;
    public final String mediaType;

    protected SessionChannel(String sessionId, String mediaType) {
        this.sessionId = sessionId;
        this.mediaType = mediaType;
    }

    public abstract void send(DataChannelMessage message);
}
