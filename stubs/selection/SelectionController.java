package selection;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import app.support.DispatchAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Compose's SnapshotStateObserver under an invented name: its apply-observer handle and clear(). */
public class SelectionController {
    /**
     * Nothing here sets it, so it stays null.
     */
    public DispatchAdapter dispatchAdapter;
    private final SnapshotStateObserver observer;

    public SelectionController(Function1<? super Function0<Unit>, Unit> onChangedExecutor) {
        this.observer = new SnapshotStateObserver(onChangedExecutor);
    }

    public void clear() {
        observer.clear();
    }
}
