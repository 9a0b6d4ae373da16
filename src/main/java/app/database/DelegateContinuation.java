/*
 * Saves the suspended state of SiteEntry.resolve. On resumption it stores the result in flowValue,
 * sets the sign bit of label to mark the resume, and re-enters resolve with null arguments.
 */
package app.database;

import app.continuations.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object flowValue;
    public int label;
    public int intState;
    public final SiteEntry owner;

    public DelegateContinuation(SiteEntry owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
