package websocket;

import ru.pelrotra.talk.models.json.GsonJsonMapper;

/** The LoganSquare mapper of SignalingWrapper (each signaling message sent over the websocket); see GsonJsonMapper. */
public final class SignalingWrapper$$JsonObjectMapper extends GsonJsonMapper<SignalingWrapper> {
    public SignalingWrapper$$JsonObjectMapper() {
        super(SignalingWrapper.class);
    }
}
