package f3;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

/** Compose runtime SnapshotMutableState under its R8 name: i getPolicy. */
public interface p_2<T> extends t2.u0_2<T>, SnapshotMutableState<T> {
    default SnapshotMutationPolicy<T> i() {
        return getPolicy();
    }
}
