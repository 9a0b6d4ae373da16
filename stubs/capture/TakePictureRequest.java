package capture;

/** CameraX's ImageCapture as a take-picture lambda sees it (CameraX is not served): sink is its pipeline holder. */
public final class TakePictureRequest {
    public final Object sink;

    public TakePictureRequest(Object sink) {
        this.sink = sink;
    }
}
