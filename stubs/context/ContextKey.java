package context;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.ContinuationInterceptor's key under an invented name: KEY finds a context's dispatcher. */
public final class ContextKey {
    public static final CoroutineContext.Key<ContinuationInterceptor> KEY = ContinuationInterceptor.Key;

    private ContextKey() {
    }
}
