package capture;

/** CameraX's capture result callback under an invented name (CameraX is not served). */
public interface ResultSink {
    void onResult(ResultEvent resultEvent);
}
