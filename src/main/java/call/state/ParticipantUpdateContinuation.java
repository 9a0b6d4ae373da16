/*
 * Resumption object for a ParticipantFlow emit: it stores the resumed value, sets the top bit of
 * its state and calls owner.emit again with itself.
 */
package call.state;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

public final class ParticipantUpdateContinuation extends ContinuationImpl {

	public Object result;
	public int continuationState;

	public final ParticipantFlow owner;

	public ParticipantUpdateContinuation(ParticipantFlow participantFlow, Continuation continuation) {
		super(continuation);
		this.owner = participantFlow;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		int i = continuationState;
		// Mark the call as resumed before re-entering the suspend function.
		continuationState = i | Integer.MIN_VALUE;
		return owner.emit(null, this);
	}
}
