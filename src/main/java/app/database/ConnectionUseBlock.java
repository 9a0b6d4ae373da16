/*
 * Runs a caller's block against one prepared SQLite statement as a one-argument suspend lambda.
 * create binds a fresh copy of the captured database, SQL and block to a new continuation, and
 * invoke runs that copy. invokeSuspend prepares the statement on the database's connection, hands
 * it to the block and closes it afterwards.
 */
package app.database;

import app.continuations.SuspendLambda;
import app.coroutines.Continuation;
import app.functions.ValueCallback2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.AppUtils;
import app.sqlite.SQLiteStatement;

public final class ConnectionUseBlock extends SuspendLambda implements ValueCallback2 {
    public final SiteEntry database;
    public final String sql;
    public final ValueCallback2 block;

    public ConnectionUseBlock(SiteEntry coroutineScope, String p, ValueCallback2 p2, Continuation continuation) {
        super(1, continuation);
        this.database = coroutineScope;
        this.sql = p;
        this.block = p2;
    }

    @Override
    public final Continuation create(Continuation c) {
        return new ConnectionUseBlock(this.database, this.sql, this.block, c);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ConnectionUseBlock) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfError(obj);
        // The statement is prepared before the try, so a failing prepare propagates without any
        // close call.
        SQLiteStatement prepare = this.database.connection.prepare(this.sql);
        ValueCallback2 block = this.block;
        Object result;
        try {
            result = block.invoke(prepare);
        } catch (Throwable e) {
            // On failure the statement is closed with the caught error passed to closeResource,
            // and that same error is then rethrown; on success it is closed with null before the
            // block's result is returned.
            try {
                throw e;
            } finally {
                AppUtils.closeResource(prepare, e);
            }
        }
        AppUtils.closeResource(prepare, null);
        return result;
    }
}
