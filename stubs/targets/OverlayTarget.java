package targets;

/** The target a map overlay window (map.overlay.MapOverlayHolder) is pending on; dropped on detach, no caller uses a member. */
public interface OverlayTarget {
}
