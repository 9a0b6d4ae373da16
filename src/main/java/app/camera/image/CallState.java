package app.camera.image;

/**
 * A use case's pending-capture state (CameraX's ImagePipeline reset): reset forgets the frames
 * counted while the old session ran.
 */
public class CallState {
    public int pendingFrames;

    public void reset() {
        pendingFrames = 0;
    }
}
