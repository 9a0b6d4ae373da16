// Stand-in for the CameraX device SDK (androidx.camera, not served by the registry): no camera frames.
package androidx.camera.core;

/** The preview use case; its surface provider is the view that shows the frames. */
public final class Preview {
    /** Hands the camera a surface to draw the preview into. */
    public interface SurfaceProvider {
    }
}
