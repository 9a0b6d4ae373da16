/*
 * Stores the suspended state of CallParams.collect, keeping a collector of the same type as its
 * first parameter. When resumed it records the result, sets label's sign bit and calls collect
 * again with null.
 */
package app.database;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.flow.Consumer2;

public final class ScopedContinuation extends ContinuationImpl {
    public int label;
    public Consumer2 collector;
    public Object flowValue;
    public final CallParams inputFlow;

    public ScopedContinuation(CallParams inputFlow, Continuation continuation) {
        super(continuation);
        this.inputFlow = inputFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.inputFlow.collect(null, this);
    }
}
