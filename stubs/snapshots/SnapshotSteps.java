package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose runtime's Snapshot.withoutReadObservation steps (published, Kotlin-internal there). */
final class SnapshotSteps {
    private SnapshotSteps() {
    }

    static Snapshot current() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    static Function1<Object, Unit> readObserver(Snapshot snapshot) {
        return snapshot.getReadObserver();
    }

    static Snapshot enter(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    static void restore(Snapshot snapshot, Snapshot previous, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, observer);
    }
}
