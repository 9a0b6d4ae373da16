// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's DeferrableSurface: a surface a capture session draws into; close marks it closed (no real surface here). */
public class DeferrableSurface {
    /** Nothing to free: no camera runs here. */
    public void close() {
    }
}
