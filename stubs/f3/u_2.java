package f3;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's Snapshot statics under their R8 name: e the current thread's snapshot, h makes it current
 * without read observation (giving the one it replaces), k restores that one and the observer.
 */
public final class u_2 {
    private u_2() {
    }

    public static Snapshot e() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot h(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    public static void k(Snapshot snapshot, Snapshot previous, Function1<Object, Unit> readObserver) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
    }
}
