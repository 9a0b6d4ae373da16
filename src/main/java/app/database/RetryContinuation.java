/*
 * Holds the suspended state of WorkTagDao.queryTags. Resuming stores the result in flowValue, sets
 * the sign bit of label and re-enters queryTags with this frame.
 */
package app.database;

import app.continuations.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object flowValue;
    public final WorkTagDao owner;

    public RetryContinuation(WorkTagDao owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryTags(this);
    }
}
