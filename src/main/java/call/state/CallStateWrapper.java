package call.state;

import android.content.Context;

import app.flow.Consumer2;
import kotlin.coroutines.Continuation;

/**
 * The collector of app.database.FlowMapper kind 1. Nothing in the sources says how it maps a value
 * with its context and call state, so it hands each value on as it comes.
 */
public final class CallStateWrapper implements Consumer2 {
    public final Consumer2 collector;
    public final Context context;
    public final CallStateInfo info;
    public final int kind;

    public CallStateWrapper(Consumer2 collector, Context context, CallStateInfo info, int kind) {
        this.collector = collector;
        this.context = context;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.collector.emit(value, continuation);
    }
}
