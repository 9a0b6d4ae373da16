package flows;

/** A kotlinx.coroutines Flow under a readable name (call.state.ConnectionFlow's upstream); only collected. */
public interface SourceFlow extends Flow {
}
