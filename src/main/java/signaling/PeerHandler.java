package signaling;

import app.core2.SignalingManager;

import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage;

/**
 * The call's side of one signalling session: the manager whose channel carries its messages, this session's id and the
 * room type of its peer connections ("video" or "screen"). It builds the messages that end a peer's connection.
 */
public class PeerHandler {
    public final SignalingManager signalingManager;
    public final String sessionId;
    public final String roomType;

    public PeerHandler(SignalingManager signalingManager, String sessionId, String roomType) {
        this.signalingManager = signalingManager;
        this.sessionId = sessionId;
        this.roomType = roomType;
    }

    /** Ends the peer connection of this room type with the receiver (its "to" is set by the sender). */
    public NCSignalingMessage createHangupMessage() {
        return new NCSignalingMessage(sessionId, null, "endPeerConnection", roomType, null);
    }

    /** Tells the receiver that this session's screen share stopped. */
    public NCSignalingMessage createEventMessage() {
        return new NCSignalingMessage(sessionId, null, "unshareScreen", "screen", null);
    }
}
