package t2;

/** Compose runtime SnapshotMutationPolicy under its short name. */
public interface j2_2<T> extends androidx.compose.runtime.SnapshotMutationPolicy<T> {
}
