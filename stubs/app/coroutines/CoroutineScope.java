package app.coroutines;

/** kotlinx.coroutines CoroutineScope under a readable name; the composition's scope is one (build/bridge.txt). */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
