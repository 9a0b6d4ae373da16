/*
 * Resumption object for a BackgroundFlow emit that stores the resumed value, sets the top bit of
 * its state and calls owner.emit again with itself.
 */
package call.state;

import app.background.BackgroundFlow;

import coroutines.Continuation;

import coroutines.impl.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {

	public Object result;
	public int continuationState;

	public final BackgroundFlow owner;

	public ConnectionContinuation(BackgroundFlow backgroundFlow, Continuation continuation) {
		super(continuation);
		this.owner = backgroundFlow;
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
