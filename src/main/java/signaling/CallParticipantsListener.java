package signaling;

import java.util.ArrayList;

/** Gets a call's participant signalling: the call ended (with the time of the signal), or the participants list to sync with. */
public interface CallParticipantsListener {
    void handleCallEndedSignal(long timestamp);

    void syncParticipants(ArrayList participants);
}
