package sm;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines.flow shared flow; k(flow, collector) is flow.collect(collector). */
public interface l0_2 extends Flow<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object k(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
