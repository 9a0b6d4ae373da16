package call.participants;

import java.util.List;
import java.util.Set;

import peers.SessionChannel;

import ru.pelrotra.talk.models.json.signaling.DataChannelMessage;

import signaling.SignalingHost;

/**
 * The base of the call's data-channel senders (SessionMessageRouter, VideoPeerBroadcaster): the call, the features it
 * needs and the peers' channels (payload) that onMessage sends to.
 */
public abstract class WorkRequestBuilder {
    public final SignalingHost host;
    public final Set features;
    public final List payload;

    public WorkRequestBuilder(SignalingHost host, Set features, List channels) {
        this.host = host;
        this.features = features;
        this.payload = channels;
    }

    public abstract void onMessage(DataChannelMessage message);

    /** The channel of the peer with this session id, or null. */
    public SessionChannel findSession(String sessionId) {
        for (Object channel : payload) {
            if (sessionId.equals(((SessionChannel) channel).sessionId)) {
                return (SessionChannel) channel;
            }
        }
        return null;
    }
}
