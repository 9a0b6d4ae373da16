// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package holders;

/** A capture result held until the image it belongs to arrives (CaptureCallbackAdapter's pending results). */
public final class CaptureResultHolder {
    public final impl.CaptureResult result;

    public CaptureResultHolder(impl.CaptureResult result) {
        this.result = result;
    }
}
