// Stand-in for the CameraX device SDK (androidx.camera, not served by the registry): an empty view, no preview frames.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import app.camera.image.RequestCamera;
import app.camera.image.j1_2;
import app.camera.image.w1_2;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The view that shows the camera preview. Fields the surface request handler (CallAndPreviewHandler) sets: s the
 * implementation mode, l0 the camera info, k0_3 the metering factory (b its sensor rect), e0 the rendering
 * implementation, g0 its transformation, i0 the stream state, j0 the active stream-state observer, f0 the child view;
 * o0 its surface provider (app.dispatch5.DispatchTask kind 27 hands it a request), the app's CallAndPreviewHandler
 * over this view (its e takes the request whatever its kind).
 */
public class PreviewView extends FrameLayout {
    /** SurfaceView (PERFORMANCE) or TextureView (COMPATIBLE) rendering. */
    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    /** The metering point factory: b the sensor rect. */
    public static final class MeteringFactory {
        public Rect b;
    }

    public ImplementationMode s = ImplementationMode.PERFORMANCE;
    public RequestCamera.Info l0;
    public final MeteringFactory k0_3 = new MeteringFactory();
    public z0.PreviewViewImplementation e0;
    public final Object g0 = new Object();
    public final Object i0 = new Object();
    public final AtomicReference<z0.c_2> j0 = new AtomicReference<>();
    public final View f0;
    public final j1_2 o0 = new talk.callbacks.CallAndPreviewHandler(0, this);

    public PreviewView(Context context) {
        super(context);
        f0 = new View(context);
    }

    /** Whether a request is rendered by a TextureView: in COMPATIBLE mode. */
    public static boolean b(w1_2 request, ImplementationMode mode) {
        return mode == ImplementationMode.COMPATIBLE;
    }

    public ImplementationMode getImplementationMode() {
        return s;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.s = implementationMode;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return o0;
    }
}
