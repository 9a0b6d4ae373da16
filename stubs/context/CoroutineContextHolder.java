package context;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.CoroutineContext under an invented name: a thin holder of the real context. */
public class CoroutineContextHolder {
    public final CoroutineContext context;

    public CoroutineContextHolder(CoroutineContext context) {
        this.context = context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object get(CoroutineContext.Key<?> key) {
        return context.get((CoroutineContext.Key) key);
    }

    public CoroutineContextHolder plus(CoroutineContextHolder other) {
        return new CoroutineContextHolder(context.plus(other.context));
    }
}
