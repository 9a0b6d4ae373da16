package flows;

/** kotlinx.coroutines FlowCollector under a readable name; Java implementations emit with a coroutines.Continuation. */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, coroutines.Continuation<Object> continuation);

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return emit(value, coroutines.Continuation.<Object>of(continuation));
    }
}
