package contexts;

import context.CoroutineContextHolder;

/** kotlin.coroutines.CoroutineContext.plus under an invented name: the second context's elements win. */
public final class ContextMerge {
    private ContextMerge() {
    }

    public static CoroutineContextHolder combine(CoroutineContextHolder first, CoroutineContextHolder second) {
        return first.plus(second);
    }
}
