// Stand-in for the CameraX device SDK (androidx.camera, not served by the registry): no camera is opened.
package androidx.camera.lifecycle;

/** The process-wide camera provider that use cases are bound to. */
public final class ProcessCameraProvider {
}
