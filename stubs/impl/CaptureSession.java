// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** A use case's running capture pipeline (CameraX's SafeCloseImageReaderProxy / processing node); release frees it once. */
public class CaptureSession {
    /** Nothing to free: no camera runs here. */
    public void release() {
    }
}
