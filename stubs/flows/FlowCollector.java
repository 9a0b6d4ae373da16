package flows;

/** kotlinx.coroutines FlowCollector under a readable name. */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
