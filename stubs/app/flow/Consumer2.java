package app.flow;

/** kotlinx.coroutines FlowCollector under a readable name. */
public interface Consumer2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
