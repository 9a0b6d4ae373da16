package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/** The current thread's Compose snapshot, with its read observer. */
class SnapshotRef(@JvmField val snapshot: Snapshot) {
    fun readObserver(): ((Any) -> Unit)? = SnapshotSteps.readObserver(snapshot)
}

fun currentSnapshot(): SnapshotRef? = SnapshotSteps.current()?.let(::SnapshotRef)

/** Makes [ref]'s snapshot current without read observation; gives the snapshot to restore. */
fun enterSnapshot(ref: SnapshotRef?): Snapshot? = SnapshotSteps.enter(ref?.snapshot)

fun restoreSnapshot(ref: SnapshotRef?, previous: Snapshot?, observer: ((Any) -> Unit)?) =
    SnapshotSteps.restore(ref?.snapshot, previous, observer)
