/*
 * Resumption object for Fetcher.loadPage: each resume keeps the incoming result in value, marks
 * stateIndex, and calls owner.loadPage again with null arguments and itself as the continuation,
 * returning that call's result.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPage extends ContinuationImpl {
    public int stateIndex;
    public final Fetcher owner;
    public Object value;

    public FetchPage(Fetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.owner.loadPage(null, null, this);
    }
}
