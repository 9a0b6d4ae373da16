package pm;

/** kotlinx.coroutines CancellableContinuation (the runtime's CancellableContinuationImpl, made one by the bridge step). */
public interface k<T> extends kotlinx.coroutines.CancellableContinuation<T> {
}
