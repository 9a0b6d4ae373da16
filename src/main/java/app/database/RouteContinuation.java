/*
 * Keeps the suspended state of TaskListRecomposeLambda.fetchRoute, including the pooled connection
 * and the chosen SQLite transaction type. On resumption it saves the result, sets label's sign bit
 * and re-enters fetchRoute with a null first argument.
 */
package app.database;

import app.continuations.ContinuationImpl;
import androidx.room.Transactor.SQLiteTransactionType;

public final class RouteContinuation extends ContinuationImpl {
    public PooledConnection connection;
    public Object flowValue;
    public int label;
    public SQLiteTransactionType entry;
    public final TaskListRecomposeLambda recomposeLambda;

    public RouteContinuation(TaskListRecomposeLambda recomposeLambda, ContinuationImpl continuation) {
        super(continuation);
        this.recomposeLambda = recomposeLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flowValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recomposeLambda.fetchRoute(null, this);
    }
}
