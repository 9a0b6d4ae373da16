package i4;

/**
 * AndroidComposeView (Compose UI, internal there); the bridge step makes the real class implement it: its
 * snapshot observer is the real one's.
 */
public interface v_2 {
    androidx.compose.ui.node.OwnerSnapshotObserver getSnapshotObserver();
}
