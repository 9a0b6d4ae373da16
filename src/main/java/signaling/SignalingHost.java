package signaling;

/** The call whose peers the data-channel senders (call.participants) work for; they only hold it. */
public interface SignalingHost {
}
