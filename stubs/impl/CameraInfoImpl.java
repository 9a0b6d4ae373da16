// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's CameraInfoInternal: what the app's camera code knows of one camera (nothing is read from it here). */
public interface CameraInfoImpl {
}
