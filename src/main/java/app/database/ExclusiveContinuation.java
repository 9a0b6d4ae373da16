/*
 * Keeps the suspended state of TaskListRecomposeLambda.handleExclusive, including the pooled
 * connection and a flag. Resuming stores the result, sets label's sign bit and re-enters
 * handleExclusive with false and this frame.
 */
package app.database;

import app.continuations.ContinuationImpl;

public final class ExclusiveContinuation extends ContinuationImpl {
    public PooledConnection connection;
    public Object flowValue;
    public int label;
    public boolean flag;
    public final TaskListRecomposeLambda recomposeLambda;

    public ExclusiveContinuation(TaskListRecomposeLambda recomposeLambda, ContinuationImpl continuation) {
        super(continuation);
        this.recomposeLambda = recomposeLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recomposeLambda.handleExclusive(false, this);
    }
}
