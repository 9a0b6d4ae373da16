package app.flow;

import app.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines Flow under a readable name: collect is taken with the readable collector and
 * continuation; a plain collector or continuation is seen through them.
 */
public interface Flow extends kotlinx.coroutines.flow.Flow<Object> {
    Object collect(Consumer2 collector, Continuation continuation);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Consumer2 consumer = collector instanceof Consumer2 ? (Consumer2) collector : collector::emit;
        return collect(consumer, Continuation.of(continuation));
    }
}
