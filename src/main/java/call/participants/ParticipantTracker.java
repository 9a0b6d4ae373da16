/*
 * Tracks which participant sessions are in the call and reports differences to the
 * CallSessionGroup held in callContext.first. syncParticipants compares each incoming snapshot
 * with a map keyed by session id, sorts the entries into joined, changed, left and unchanged
 * lists, and updates the map to match. handleCallEndedSignal, for an end value of 0, ends the call
 * on every listener, then marks all tracked participants as left and empties the map. Neither path
 * notifies the group unless something joined, changed or left.
 */
package call.participants;

import android.util.Log;

import app.call.CallSessionListener;

import app.shared.SwitchingHolder;

import ru.pelrotra.talk.models.json.participants.Participant;

import signaling.CallParticipantsListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class ParticipantTracker implements CallParticipantsListener {

	public final SwitchingHolder callContext;
	/**
	 * Maps session id to this tracker's own Participant copy; the snapshot objects passed in are
	 * never stored.
	 */
	public final HashMap participantsBySession;

	public ParticipantTracker(SwitchingHolder callContext) {
		this.callContext = callContext;
		this.participantsBySession = new HashMap();
	}

	/**
	 * Copies only eight fields: actor id and type, inCall, internal, last ping, session id, type
	 * and user id; any other field of the source is left at its default in the copy.
	 */
	public static Participant copyParticipant(Participant participant) {
		Participant copy = new Participant();
		copy.setActorId(participant.getActorId());
		copy.setActorType(participant.getActorType());
		copy.setInCall(participant.getInCall());
		copy.setInternal(participant.getInternal());
		copy.setLastPing(participant.getLastPing());
		copy.setSessionId(participant.getSessionId());
		copy.setType(participant.getType());
		copy.setUserId(participant.getUserId());
		return copy;
	}

	/**
	 * Any end value other than 0 leaves listeners and the map untouched.
	 */
	public void handleCallEndedSignal(long end) {
		if (end == 0) {
			CallSessionGroup sessionGroup = (CallSessionGroup) callContext.first;
			synchronized (sessionGroup) {
				// Locks the same group object that CallSessionGroup's synchronized methods use, so
				// ending the call cannot interleave with a notification or a grant or revoke.
				ArrayList recipients = new ArrayList(sessionGroup.listeners);
				for (Object recipient : recipients) {
					CallSessionListener callSessionListener = (CallSessionListener) recipient;
					Log.d("CallActivity", "A moderator ended the call for all.");

					callSessionListener.session.endCall(true, false);
				}
			}

			ArrayList joined = new ArrayList();
			ArrayList changed = new ArrayList();
			// Sized to the map, because every tracked participant ends up in left.
			ArrayList left = new ArrayList(participantsBySession.size());
			ArrayList unchanged = new ArrayList();

			// Everyone still tracked leaves the call.
			for (Participant participant : (Collection<Participant>) participantsBySession.values()) {
				participant.setInCall(0L);
				left.add(participant);
			}

			// Clearing after the loop and before notifying means a listener that reads the tracker
			// during the callback already sees an empty map.
			participantsBySession.clear();
			// With nothing tracked, the end signal still ends the call on each listener but sends
			// no participant notification.
			if (!left.isEmpty()) {
				((CallSessionGroup) callContext.first).notifyParticipantsChanged(
						joined, changed, left, unchanged);
			}
		}
	}

	/**
	 * Example: the map holds A (inCall 3) and B (inCall 1); the snapshot holds A (3), B (0) and C
	 * (1). A goes to unchanged, B is removed and goes to left with inCall 0, C is stored and goes
	 * to joined, and the group is notified because joined and left are not empty.
	 */
	public void syncParticipants(ArrayList snapshot) {
		ArrayList joined = new ArrayList();
		ArrayList changed = new ArrayList();
		ArrayList left = new ArrayList();
		ArrayList unchanged = new ArrayList();
		HashMap map = participantsBySession;
		// Starts as every tracked participant; each one matched by the snapshot is taken out, so
		// what remains were absent from the snapshot.
		ArrayList remaining = new ArrayList(map.values());

		for (Object obj : snapshot) {
			Participant participant = (Participant) obj;
			String sessionId = participant.getSessionId();
			Participant existing = (Participant) map.get(sessionId);
			boolean exists = existing != null;

			// An untracked session with inCall 0 matches no branch and is ignored.
			if (!exists && participant.getInCall() != 0L) {
				// The map and the joined list get separate copies, so a listener that edits a
				// joined entry does not alter the tracked one.
				map.put(sessionId, copyParticipant(participant));
				joined.add(copyParticipant(participant));
			} else if (exists && participant.getInCall() == 0L) {
				// Here left receives the tracked object itself, reset to 0, not a copy of the
				// snapshot entry.
				map.remove(sessionId);
				existing.setInCall(0L);
				left.add(existing);
			} else if (exists && existing.getInCall() != participant.getInCall()) {
				// Only inCall is updated on the tracked object; other fields that differ in the
				// snapshot are not carried over.
				existing.setInCall(participant.getInCall());
				changed.add(copyParticipant(participant));
			} else if (exists) {
				// Unchanged entries are reported to listeners but never cause a notification by
				// themselves.
				unchanged.add(copyParticipant(participant));
			}

			// Every matched session leaves remaining, whichever branch ran, so it is not treated
			// as missing below.
			if (exists) {
				remaining.remove(existing);
			}
		}

		// Tracked participants missing from the snapshot have left.
		for (Object obj : remaining) {
			Participant participant = (Participant) obj;
			map.remove(participant.getSessionId());
			participant.setInCall(0L);
		}

		// Missing participants follow the snapshot leavers in left, with inCall already reset to
		// 0.
		left.addAll(remaining);
		// A snapshot with only unchanged entries, or an empty snapshot with nothing tracked, sends
		// nothing.
		if (!joined.isEmpty() || !changed.isEmpty() || !left.isEmpty()) {
			((CallSessionGroup) callContext.first).notifyParticipantsChanged(joined, changed, left, unchanged);
		}
	}
}
