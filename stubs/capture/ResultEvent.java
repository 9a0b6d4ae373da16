package capture;

/** What a CameraX capture pipeline hands to a ResultSink (CameraX is not served). */
public interface ResultEvent {
}
