package listeners;

/** The listener object a map overlay window (osmdroid InfoWindow-like, map.overlay.MapOverlayHolder) holds; no caller uses a member. */
public interface OverlayListener {
}
