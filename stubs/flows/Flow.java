package flows;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines Flow under a readable name; its implementations collect into a flows.FlowCollector. */
public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {
    Object collect(FlowCollector collector, coroutines.Continuation<Object> continuation);

    @Override
    default Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        FlowCollector target = collector instanceof FlowCollector ? (FlowCollector) collector : collector::emit;
        coroutines.Continuation<Object> next = continuation instanceof coroutines.Continuation ? (coroutines.Continuation<Object>) continuation
                : new coroutines.Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ((kotlin.coroutines.Continuation<Object>) (kotlin.coroutines.Continuation<?>) continuation).resumeWith(result);
                    }
                };
        return collect(target, next);
    }
}
