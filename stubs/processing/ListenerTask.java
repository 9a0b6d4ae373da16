package processing;

import androidx.concurrent.futures.k;
import androidx.core.util.Consumer;

/** CameraX's surface-result lambdas under an invented name: kind 2 completes the completer with the surface's result. */
public final class ListenerTask implements Consumer<Object> {
    public final int kind;
    private final k<Object> completer;

    @SuppressWarnings("unchecked")
    public ListenerTask(int kind, k completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.b(result);
    }
}
