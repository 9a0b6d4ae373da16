package capture;

/** CameraX's ImageCapture as a take-picture lambda sees it (CameraX is not served): sink is its pipeline holder. */
public final class TakePictureRequest {
    public final Object sink;
    /** Retries left; the executor and callback the app's errors go to. */
    public int remainingRetries;
    public java.util.concurrent.Executor executor;
    public androidx.core.util.Consumer<Exception> errorCallback;

    public TakePictureRequest(Object sink) {
        this.sink = sink;
    }
}
