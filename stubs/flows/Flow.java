package flows;

/** kotlinx.coroutines Flow under a readable name; its implementations collect into a flows.FlowCollector. */
public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {
    Object collect(FlowCollector collector, coroutines.Continuation<Object> continuation);

    @Override
    default Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        FlowCollector target = collector instanceof FlowCollector ? (FlowCollector) collector : collector::emit;
        return collect(target, coroutines.Continuation.of(continuation));
    }
}
