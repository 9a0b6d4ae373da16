package app.call;

import java.util.ArrayList;

/**
 * The call screen's observer of the call's participant list (Talk's CallParticipantList.Observer):
 * told of who joined, changed, left or stayed, and ends the call through its [session] when a
 * moderator ends it for everyone.
 */
public abstract class CallSessionListener {
    public final Session session;

    protected CallSessionListener(Session session) {
        this.session = session;
    }

    public abstract void onParticipantsChanged(ArrayList joined, ArrayList changed, ArrayList left, ArrayList unchanged);

    /** The call the listener belongs to (the call screen's hangup). */
    public interface Session {
        void endCall(boolean shutDownView, boolean endCallForAll);
    }
}
