/*
 * Acts as a Flow that collects inputFlow through an adapter wrapped around the downstream
 * consumer, with the adapter chosen by type. params and methodLabel are untyped and are cast only
 * when collect runs, so they must match the types that branch expects.
 */
package app.database;

import android.content.Context;

import app.coroutines.Continuation;
import app.flow.Consumer2;
import app.flow.Flow;
import app.flow.StateSource;
import app.functions.ValueCallback2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.background.ConfigSource;
import call.state.CallStateInfo;
import call.state.CallStateWrapper;

public final class FlowMapper implements Flow {
    public final int type;
    public final Flow inputFlow;
    public final Object params;
    public final Object methodLabel;

    /**
     * The fourth argument becomes type: 0 for ConfigSource plus ValueCallback2, 1 for Context plus
     * CallStateInfo over a StateSource, and any other value for two Strings.
     */
    public FlowMapper(Flow labelResolver, Object params, Object methodLabel, int methodMap) {
        this.type = methodMap;
        this.inputFlow = labelResolver;
        this.params = params;
        this.methodLabel = methodLabel;
    }

    @Override
    public final Object collect(Consumer2 consumer, Continuation continuation) {
        switch (this.type) {
            case 0: {
                CallParams callParams = new CallParams(consumer, (ConfigSource) this.params, (ValueCallback2) this.methodLabel, 0);
                Object result = this.inputFlow.collect(callParams, continuation);
                // Maps a finished collection to Unit and passes the suspension marker through
                // unchanged, so callers can tell a suspended call from a completed one.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = ((StateSource) this.inputFlow).collect(new CallStateWrapper(consumer, (Context) this.params, (CallStateInfo) this.methodLabel, 0), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                CallParams callParams = new CallParams(consumer, (String) this.params, (String) this.methodLabel, 3);
                Object result = this.inputFlow.collect(callParams, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
