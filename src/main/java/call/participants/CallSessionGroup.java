/*
 * Keeps an insertion-ordered set of call listeners and sends events out to them.
 * notifyParticipantsChanged passes the four participant lists to each listener, while revokeAll
 * and grantAll rewrite the uiState held in each listener's model. Every method is synchronized on
 * the group instance, and ParticipantTracker locks the same instance while it ends the call for
 * each listener, so these walks never overlap. Set entries are cast to CallSessionListener in one
 * path and to StateOwner in the others, so each entry must fit whichever path is called.
 */
package call.participants;

import app.call.CallSessionListener;
import app.call.ChatItem;
import app.call.StateOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import flows.MutableStateFlow;

public final class CallSessionGroup {

	/**
	 * Insertion order is kept, so listeners are visited in the order they were added; a listener
	 * added twice is stored once.
	 */
	public final LinkedHashSet listeners;

	/**
	 * Every variant, including the default, creates the same empty set, and the variant itself is
	 * not stored.
	 */
	public CallSessionGroup(int variant) {
		switch (variant) {
			case 1:
				this.listeners = new LinkedHashSet();
				return;
			case 2:
				this.listeners = new LinkedHashSet();
				return;
			case 3:
				this.listeners = new LinkedHashSet();
				return;
			case 4:
				this.listeners = new LinkedHashSet();
				return;
			case 5:
				this.listeners = new LinkedHashSet();
				return;
			default:
				this.listeners = new LinkedHashSet();
				return;
		}
	}

	/**
	 * Passes the same four list objects to every listener, so a listener that changes a list
	 * changes what the later listeners see.
	 */
	public synchronized void notifyParticipantsChanged(ArrayList joined, ArrayList changed, ArrayList left, ArrayList unchanged) {
		// Iterating a copy lets a listener add or remove listeners during its callback without
		// disturbing the loop; the lock is reentrant, so such a call from the same thread does not
		// block.
		ArrayList recipients = new ArrayList(listeners);
		for (Object recipient : recipients) {
			((CallSessionListener) recipient).onParticipantsChanged(joined, changed, left, unchanged);
		}
	}

	public synchronized void revokeAll() {
		ArrayList topics = new ArrayList(listeners);
		for (Object topic : topics) {
			// Each listener is cast to StateOwner here, so the uiState reached is the one held by
			// that listener's own model.
			MutableStateFlow state = ((StateOwner) topic).model.uiState;
			// The copy is rebuilt from a freshly read value on every retry, so a concurrent change
			// to other fields is kept rather than overwritten; the only difference from grantAll
			// is false in the fifth argument.
			Object value;
			// Retry until the copied state is stored atomically.
			while (!state.compareAndSet(value = state.getValue(),
					ChatItem.copy((ChatItem) value, null, false, false, false, null, false, null, false, null, null, false, 16319))) {}
		}
	}

	public synchronized void grantAll() {
		ArrayList topics = new ArrayList(listeners);
		for (Object topic : topics) {
			MutableStateFlow state = ((StateOwner) topic).model.uiState;
			// Same loop as revokeAll, except that the fifth argument to ChatItem.copy is true, so
			// a grant and a revoke differ only in that field.
			Object value;
			// Retry until the copied state is stored atomically.
			while (!state.compareAndSet(value = state.getValue(),
					ChatItem.copy((ChatItem) value, null, false, false, true, null, false, null, false, null, null, false, 16319))) {}
		}
	}
}
