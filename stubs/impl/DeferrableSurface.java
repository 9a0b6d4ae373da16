// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's DeferrableSurface: a surface a capture session draws into; close marks it closed (no real surface here). */
public class DeferrableSurface {
    /** Nothing to free: no camera runs here. */
    public void close() {
    }

    /** getSurface: no surface is ever provided here, so the future fails. */
    public com.google.common.util.concurrent.ListenableFuture<Object> toSurface() {
        androidx.concurrent.futures.ResolvableFuture<Object> future = androidx.concurrent.futures.ResolvableFuture.create();
        future.setException(new IllegalStateException("No surface: no camera runs here."));
        return future;
    }
}
