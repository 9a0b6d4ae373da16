/*
 * Resumption object for Fetcher.fetch: each resume records the incoming result in value, marks
 * stateIndex and re-enters owner.fetch with null, false and itself as the continuation, returning
 * that call's result unchanged.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStep extends ContinuationImpl {
    public String name;
    public final Fetcher owner;
    public Object value;
    public boolean flag;
    public int stateIndex;

    public FetchStep(Fetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.owner.fetch(null, false, this);
    }
}
