/*
 * Continuation state for SyncRepository.refreshItems: invokeSuspend stores the resumed value, sets
 * the sign bit of label, and calls refreshItems again with this object and null for both other
 * arguments.
 */
package app.db;

import java.util.ArrayList;

import vl.c_2;

public final class DaoContinuation extends c_2 {
    public ArrayList results;
    public Object result;
    public int label;
    public SyncRepository helper;

    public final SyncRepository target;

    public DaoContinuation(SyncRepository target, c_2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.target.refreshItems(null, null, this);
    }
}
