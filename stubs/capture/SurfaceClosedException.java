package capture;

/** CameraX's DeferrableSurface.SurfaceClosedException under an invented name (CameraX is not served): the surface was closed before use. */
public class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
