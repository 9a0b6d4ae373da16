/*
 * One shared holder wrapping EmptyCoroutineContext.INSTANCE.
 */
package context;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext under an invented name. */
public final class EmptyContext extends CoroutineContextHolder {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
