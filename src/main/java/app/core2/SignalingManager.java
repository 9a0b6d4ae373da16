package app.core2;

/** A call's signalling: the channel (a channels.SignalingChannel) its messages go out on. */
public final class SignalingManager {
    public Object channel;

    public SignalingManager(Object channel) {
        this.channel = channel;
    }
}
