/*
 * Keeps the suspended state of SiteEntry.load, with sql and block fields of its parameter types.
 * On resumption it records the result, sets label's sign bit and calls load again with nulls.
 */
package app.database;

import app.continuations.ContinuationImpl;
import app.functions.ValueCallback2;

public final class QueryContinuation extends ContinuationImpl {
    public ValueCallback2 block;
    public Object flowValue;
    public int label;
    public String sql;
    public final SiteEntry owner;

    public QueryContinuation(SiteEntry owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
