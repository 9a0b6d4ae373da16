/*
 * Resumption object for a SiteEntry emit: it stores the resumed value, sets the top bit of its
 * state and calls owner.emit again with itself.
 */
package call.state;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

public final class FilterParticipantsContinuation extends ContinuationImpl {

	public Object result;
	public int continuationState;

	public final SiteEntry owner;

	public FilterParticipantsContinuation(SiteEntry siteEntry, Continuation continuation) {
		super(continuation);
		this.owner = siteEntry;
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
