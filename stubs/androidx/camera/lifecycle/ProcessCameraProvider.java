// Stand-in for the CameraX device SDK (androidx.camera, not served by the registry): no camera is opened.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** The process-wide camera provider that use cases are bound to. */
public final class ProcessCameraProvider {
    private ProcessCameraProvider() {}

    /** There is no camera here: the future fails at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.setException(new IllegalStateException("Камера недоступна"));
        return future;
    }

    /** Unbinds every use case; none is bound here. */
    public void unbindAll() {
    }
}
