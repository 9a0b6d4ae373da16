// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's SessionConfig.Builder: what one use case asks of the capture session; getId builds the config (itself here). */
public class SessionSpec {
    public Object getId() {
        return this;
    }
}
