package coroutines;

import context.CoroutineContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

/** A kotlinx.coroutines dispatcher under an invented name, held as a context (see DispatcherSet.background). */
public final class OpenedFile extends CoroutineContextHolder {
    public OpenedFile(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
