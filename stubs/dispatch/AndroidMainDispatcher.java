package dispatch;

import context.CoroutineContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

/** A kotlinx.coroutines dispatcher under an invented name, held as a context (see coroutines.DispatcherSet.main). */
public final class AndroidMainDispatcher extends CoroutineContextHolder {
    public AndroidMainDispatcher(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
