/*
 * Holds the suspended state of TaskListRecomposeLambda.collectFlow, including a pending error and
 * value. When resumed it saves the result in flowValue, sets label's sign bit and calls
 * collectFlow again with null arguments.
 */
package app.database;

import app.continuations.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Throwable error;
    public int intState;
    public Object flowValue;
    public int label;
    public Object value;
    public final TaskListRecomposeLambda recomposeLambda;

    public FlowContinuation(TaskListRecomposeLambda recomposeLambda, ContinuationImpl continuation) {
        super(continuation);
        this.recomposeLambda = recomposeLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recomposeLambda.collectFlow(null, null, this);
    }
}
