/*
 * Stores the suspended state of TaskListRecomposeLambda.processValue, with sql and block fields
 * matching that method's first two parameters and the connection in use. Resuming saves the
 * result, sets label's sign bit and re-enters processValue with null arguments.
 */
package app.database;

import app.continuations.ContinuationImpl;
import app.functions.ValueCallback2;

public final class ProcessContinuation extends ContinuationImpl {
    public ValueCallback2 block;
    public PooledConnection connection;
    public Object flowValue;
    public int label;
    public String sql;
    public final TaskListRecomposeLambda recomposeLambda;

    public ProcessContinuation(TaskListRecomposeLambda recomposeLambda, ContinuationImpl continuation) {
        super(continuation);
        this.recomposeLambda = recomposeLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recomposeLambda.processValue(null, null, this);
    }
}
