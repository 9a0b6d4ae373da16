package sm;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines.flow FlowKt: f flow(block), i distinctUntilChanged, k first(predicate), l first. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class m0_2 {
    private m0_2() {}

    public static Flow f(Object block) {
        return FlowKt.flow((Function2) block);
    }

    public static Flow i(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Object k(Flow flow, Object predicate, Continuation continuation) {
        return FlowKt.first(flow, (Function2) predicate, continuation);
    }

    public static Object l(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }
}
