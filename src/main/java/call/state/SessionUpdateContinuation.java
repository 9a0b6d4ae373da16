/*
 * Resumption object for a ParticipantFlow emit, built like ParticipantUpdateContinuation: it
 * stores the value, sets the top bit and re-enters owner.emit.
 */
package call.state;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

public final class SessionUpdateContinuation extends ContinuationImpl {

	public Object result;
	public int continuationState;

	public final ParticipantFlow owner;

	public SessionUpdateContinuation(ParticipantFlow participantFlow, Continuation continuation) {
		super(continuation);
		this.owner = participantFlow;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		int i = this.continuationState;
		// Mark the call as resumed before re-entering the suspend function.
		this.continuationState = i | Integer.MIN_VALUE;
		return owner.emit(null, this);
	}
}
