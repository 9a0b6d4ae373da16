package listeners;

/** kotlinx.coroutines' Flow, as Flow.asObservable takes it, under an invented name. */
public interface CoroutineListener extends kotlinx.coroutines.flow.Flow<Object> {
}
