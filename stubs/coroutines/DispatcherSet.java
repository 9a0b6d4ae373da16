package coroutines;

import dispatch.AndroidMainDispatcher;

import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under an invented name. main is the dispatcher the Rx bridges add when a context has
 * none (kotlinx's newCoroutineContext: Dispatchers.Default); background is the one Flow.asObservable collects on
 * (Dispatchers.Unconfined).
 */
public final class DispatcherSet {
    public static final AndroidMainDispatcher main = new AndroidMainDispatcher(Dispatchers.getDefault());
    public static final OpenedFile background = new OpenedFile(Dispatchers.getUnconfined());

    private DispatcherSet() {
    }
}
